/*
 * Shows the alerts that the presenter loads and passes user actions back to it. The presenter is
 * made in initialize and started in loadData. Each showAlerts call builds a new adapter and
 * SelectionTracker, and the tracker's observer shows the delete item only while something is
 * selected. Delete hands the selected rows to the presenter, which answers with removeAlerts.
 */
package com.zenmetra.jobs.candidate.alerts

import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvovik.cornertools.navigation.Navigator
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.alerts.adapter.AlertsListItem
import com.zenmetra.jobs.candidate.alerts.adapter.CandidateAlertsAdapter
import com.zenmetra.jobs.databinding.FragmentCandidateAlertsBinding

/**
 * The list of my alerts. A long press selects alerts to delete; a tapped search alert fills the
 * wall. A banner asks to switch the system notifications on when they are off.
 */
class CandidateAlertsFragment : BaseFragment(), CandidateAlertsView, CandidateAlertsAdapter.OnItemClickAlertSearchListener {

    private lateinit var presenter: CandidateAlertsPresenter
    private lateinit var binding: FragmentCandidateAlertsBinding
    private var adapter: CandidateAlertsAdapter? = null
    private var tracker: SelectionTracker<String>? = null
    private var deleteItem: MenuItem? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_candidate_alerts

    override fun initialize() {
        // Without this, onCreateOptionsMenu is not called and the delete item never appears.
        setHasOptionsMenu(true)
        presenter = CandidateAlertsPresenter(this, requireContext())
    }

    override fun prepareView(rootView: View) {
        binding = FragmentCandidateAlertsBinding.bind(rootView)
        binding.rvAlertsList.layoutManager = LinearLayoutManager(context)
        binding.tvAlertsBannerAction.setOnClickListener { Navigator.openAppDetailsSettingsScreen(requireContext()) }
    }

    override fun loadData() = presenter.start()

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.alerts_menu, menu)
        // The menu can be created before or after showAlerts, so visibility is set here as well as
        // from the observer. With no tracker yet, the selection counts as empty and the item is
        // hidden.
        deleteItem = menu.findItem(R.id.delete)
        updateDeleteItem()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.delete) return super.onOptionsItemSelected(item)
        // Selection keys are matched against each row's relatedAlertId, and only the matching rows
        // are passed to the presenter.
        val selected = tracker?.selection.orEmpty()
        presenter.onDeleteClicked(adapter?.getAlerts().orEmpty().filter { it.relatedAlertId in selected })
        return true
    }

    private fun updateDeleteItem() {
        deleteItem?.isVisible = !tracker?.selection.isNullOrEmpty()
    }

    override fun showNotificationsDisabledBanner() {
        binding.rlAlertsBanner.visibility = View.VISIBLE
    }

    override fun showAlerts(items: ArrayList<AlertsListItem>) {
        val alertsAdapter = CandidateAlertsAdapter(items, this)
        adapter = alertsAdapter
        binding.rvAlertsList.adapter = alertsAdapter
        // The lookup finds the row under the touch and asks its holder for details. A touch over
        // no row, or over a holder that is not an AlertViewHolder, returns null and starts no
        // selection.
        val selectionTracker = SelectionTracker(binding.rvAlertsList, object : ItemDetailsLookup<String>() {
            override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
                val row = binding.rvAlertsList.findChildViewUnder(event.x, event.y) ?: return null
                return (binding.rvAlertsList.getChildViewHolder(row) as? CandidateAlertsAdapter.AlertViewHolder)?.getItemDetails()
            }
        })
        // Every selection change re-checks whether the delete item should show.
        selectionTracker.setObserver { updateDeleteItem() }
        alertsAdapter.setTracker(selectionTracker)
        tracker = selectionTracker
    }

    override fun showEmptyView() {
        binding.rvAlertsList.visibility = View.GONE
        listOf(binding.ivAlertsEmptyView, binding.tvAlertsEmptyTitle, binding.tvAlertsEmptySubtitle).forEach { it.visibility = View.VISIBLE }
    }

    /**
     * This runs only after the backend delete succeeded. The rows leave the adapter and the
     * selection is cleared. When no alerts remain, or there is no adapter, the empty state
     * replaces the list.
     */
    override fun removeAlerts(searchAlertIds: List<String>, companyAlertIds: List<String>) {
        adapter?.removeItems(searchAlertIds, companyAlertIds)
        tracker?.clearSelection()
        if (adapter?.getAlerts().isNullOrEmpty()) showEmptyView()
    }

    override fun onItemAlertSearchClick(item: AlertsListItem) = presenter.onSearchAlertClicked(item)

    /**
     * RESULT_OK tells the opener that the presenter has already written the alert into the wall's
     * request parameters.
     */
    override fun finishWithSearchAlert() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
