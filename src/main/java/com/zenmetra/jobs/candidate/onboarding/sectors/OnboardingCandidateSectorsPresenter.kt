/*
 * Loads the candidate sectors and an offer count for the current selection, keeps the selection in
 * OnboardingSectorService, and tells the view what to show. The constructor starts both requests.
 * Sectors sorted by position go to fillSectors, while an empty list or a failure sends the screen
 * straight to the wall. Each select or unselect updates the service, recomputes the call-to-action
 * visibility and requests a new count. Both buttons send a tracking event with the selected ids,
 * but only the call-to-action writes them into the offer-wall request params before navigating.
 */
package com.zenmetra.jobs.candidate.onboarding.sectors

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.sectors.GetCandidateSectorsInteractor
import com.zenmetra.jobs.candidate.interactor.sectors.GetOffersCountForSectorsInteractor
import com.zenmetra.jobs.candidate.network.service.OfferWallService
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.sector.CJCandidateSector
import com.zenmetra.jobs.common.utils.ListUtils

open class OnboardingCandidateSectorsPresenter(val view: OnboardingCandidateSectorsView): BasePresenter() {

    private val TAG = "OnboardingCandidate"

    /**
     * Selections are read from and written to the instance returned by getInstance, not stored in
     * this presenter.
     */
    private val onboardingSectorsService: OnboardingSectorService = OnboardingSectorService.getInstance()

    private val getOfferCountInteractor = GetOffersCountForSectorsInteractor()
    private val getCandidateSectorsInteractor = GetCandidateSectorsInteractor()

    /**
     * Runs when the presenter is constructed, so creating it starts the sector load and the first
     * count request at once.
     */
    init {
        if (isSafeManipulateView()) {
            view.showLoading()
        }

        addSubscription(getCandidateSectorsInteractor.execute(object : BaseSubscriber<List<CJCandidateSector>>() {
            override fun onNext(sectors: List<CJCandidateSector>?) {
                super.onNext(sectors)
                if (isSafeManipulateView()) {
                    view.hideLoading()

                    if (ListUtils.isNotEmpty(sectors)) {
                        view.fillSectors(sortSectorsByPosition(sectors))
                    } else {
                        // With no sectors to choose from, onboarding is skipped.
                        navigateToWall()
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Goes through the private navigateToWall, which checks isSafeManipulateView
                // first.
                navigateToWall()
            }
        }))

        // The first count uses whatever the service already holds as selected; with nothing
        // selected, the id list is null.
        getOfferCountForSelectedSectors(onboardingSectorsService.getSelectedSectors())
    }

    override fun getView(): BaseView {
        return view
    }

    fun sectorSelected(sector: CJCandidateSector) {
        if (isSafeManipulateView()) {
            onboardingSectorsService.selectSector(sector)
            // The service is updated first so that the total and the count request both reflect
            // this tap.
            view.updateCTAButtonVisibility(onboardingSectorsService.getTotalSelectedSectors())
            getOfferCountForSelectedSectors(onboardingSectorsService.getSelectedSectors())
        }
    }

    fun sectorUnselected(sector: CJCandidateSector) {
        if (isSafeManipulateView()) {
            onboardingSectorsService.unselectSector(sector)
            view.updateCTAButtonVisibility(onboardingSectorsService.getTotalSelectedSectors())
            getOfferCountForSelectedSectors(onboardingSectorsService.getSelectedSectors())
        }
    }

    fun onSkipClicked() {
        // Skip still reports the current ids but does not apply them as a filter.
        EventsTracker.sendOnboardingSectorEvent("skipButton", getSelectedSectorsIds())
        view.navigateToWall()
    }

    fun onCTAClicked() {
        EventsTracker.sendOnboardingSectorEvent("seeOffersButton", getSelectedSectorsIds())
        navigateToWallFilterBySectors()
    }

    private fun getOfferCountForSelectedSectors(selectedSectors: List<CJCandidateSector>?) {
        // Passes null instead of an empty list when nothing is selected. For sectors "a" and "b"
        // the interactor receives ["a", "b"].
        val listIds = if(selectedSectors.isNullOrEmpty()) null else ArrayList<String>()

        selectedSectors?.let {
            for (sector in selectedSectors) {
                listIds?.add(sector.sectorId)
            }
        }

        addSubscription(getOfferCountInteractor.execute(listIds, object : BaseSubscriber<Int>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (isSafeManipulateView()) {
                    // Failure is shown as a count of 0, which hides the offer label.
                    view.updateOfferCount(0)
                }
            }

            override fun onNext(offerCount: Int?) {
                super.onNext(offerCount)

                if (isSafeManipulateView()) {
                    view.updateOfferCount(offerCount)
                }
            }

        }))
    }

    /**
     * Returns an empty list when the service returns null.
     */
    private fun getSelectedSectorsIds() : List<String> {
        val list = ArrayList<String>()
        onboardingSectorsService.getSelectedSectors()?.forEach { sector ->
            list.add(sector.sectorId)
        }

        return list
    }

    private fun navigateToWallFilterBySectors() {
        // The shared request params are changed in place rather than passed along with the
        // navigation.
        val requestParams: GetOffersAroundMeParams = OfferWallService.getInstance().requestParams
        // No selection at all clears the sector filter
        val sectorIds = onboardingSectorsService.getSelectedSectors()?.mapTo(ArrayList<String>()) { it.sectorId }
        requestParams.setSectorsIds(sectorIds)
        view.navigateToWall()
    }

    private fun navigateToWall() {
        if (isSafeManipulateView()) {
            view.navigateToWall()
        }
    }

    private fun sortSectorsByPosition(sectors: List<CJCandidateSector>?) : List<CJCandidateSector>? {
        // Orders by position ascending, and sortedWith is stable, so sectors with equal positions
        // keep their received order. A null list stays null.
        return sectors?.sortedWith(compareBy { it.position })
    }

}
