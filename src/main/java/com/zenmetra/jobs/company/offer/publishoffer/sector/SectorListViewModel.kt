/*
 * Keeps the sector picker's screen state in one LiveData that the fragment observes. It starts in
 * a default state. getPremiumSectors moves it to loading and then to retrieved or error, depending
 * on the interactor's callback. onSectorClicked replaces it with a click state carrying the
 * sector. Only the private mutable copy is written, and observers get the read-only view.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams
import com.zenmetra.jobs.common.model.sector.interactor.SectorPremiumInteractor

class SectorListViewModel(private val sectorPremiumInteractor: SectorPremiumInteractor) : ViewModel() {

    private val _sectorListState = MutableLiveData<SectorListState>()
    val sectorListState = _sectorListState as LiveData<SectorListState>

    init {
        // Gives observers a state to receive before any request is made.
        this._sectorListState.value = DefaultSectorListState
    }

    fun getPremiumSectors(sectorParams: CJSectorParams) {
        this._sectorListState.value = LoadingSectorListState
        sectorPremiumInteractor.execute(sectorParams, object : BaseSubscriber<List<CJSector>>() {

            override fun onNext(sectorCustoms: List<CJSector>) {
                // An empty result is delivered too, so the screen leaves its loading state.
                _sectorListState.value = RetrievedSectorListState(sectorCustoms)
            }

            override fun onError(error: Throwable) {
                _sectorListState.value = ErrorSectorListState
            }
        })
    }

    /**
     * The click is routed through state, so the fragment's observer decides how to return the
     * sector.
     */
    fun onSectorClicked(sector: CJSector) {
        _sectorListState.value = OnClickSectorListState(sector)
    }

}
