/*
 * Drives the sector picker by loading sectors through SectorListViewModel and reacting to its
 * single state stream. When the view is created, it subscribes to that state and then requests
 * sectors using params from its arguments. The loading, retrieved and error states show or hide
 * the list's loading indicator, fill the rows or show an error message. A row tap goes back to the
 * view model, which emits a click state, and the observer turns that into an OK result carrying
 * the sector before finishing the activity.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams
import com.zenmetra.jobs.common.view.SimpleDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_list_offer_sectors.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SectorListFragment : BaseFragment(), SectorAdapter.Listener {

    private val viewModel : SectorListViewModel by viewModel()
    private var sectorAdapter: SectorAdapter? = null

    override fun finishView() {
        activity?.finish()
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_list_offer_sectors

    override fun showLoading() {
        showLoadingForList(lv_sectors_recycler_view)
    }

    override fun hideLoading() {
        hideLoadingForList(lv_sectors_recycler_view)
    }

    override fun initialize() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the fragment's lifecycle, so updates stop reaching it once it is destroyed.
        viewModel.sectorListState.observe(this, stateSectorListObserver)
        if (arguments != null) {
            // If the params are missing from the arguments, no request is made and the screen
            // stays in its default state with no message.
            arguments?.getParcelable<CJSectorParams>(SectorListActivity.BUNDLE_KEY_SECTOR_PARAMS)?.run {
                viewModel.getPremiumSectors(this)
            }
        } else {
            showOnScreenMessage(R.string.error)
        }
    }

    override fun onClickItem(sector: CJSector) {
        viewModel.onSectorClicked(sector)
    }

    private fun showAllSectors(sectors: List<CJSector>) {
        // An empty list installs no adapter, so the screen shows nothing once loading is hidden.
        if (sectors.isNotEmpty()) {
            sectorAdapter = context?.let { SectorAdapter(it, this) }
            lv_sectors_recycler_view.adapter = sectorAdapter
            sectorAdapter?.setSectors(sectors)
            lv_sectors_recycler_view.addItemDecoration(SimpleDividerItemDecoration(context))
        }
    }

    private fun dispatchSelectedSector(sector: CJSector?) {
        // A result is set only when a sector is present, so a null sector leaves the screen open.
        sector?.let {
            val intent = Intent()
            intent.putExtra(SectorListActivity.BUNDLE_KEY_SECTOR, sector)

            activity!!.setResult(Activity.RESULT_OK, intent)
            finishView()
        }
    }

    private val stateSectorListObserver = Observer<SectorListState> { state ->
        when (state) {
            // Loading and error states are matched by equality as single values, while the others
            // are matched by type.
            LoadingSectorListState -> {
                showLoading()
            }

            is RetrievedSectorListState -> {
                hideLoading()
                showAllSectors(state.sectorCustoms)
            }

            ErrorSectorListState -> {
                hideLoading()
                showOnScreenMessage(Toast.LENGTH_SHORT, R.string.error)
            }

            is DefaultSectorListState -> {}
            is OnClickSectorListState -> dispatchSelectedSector(state.sector)
        }
    }
}
