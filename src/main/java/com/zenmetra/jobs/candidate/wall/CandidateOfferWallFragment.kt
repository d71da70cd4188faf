/*
 * Hosts the candidate's offer wall: it builds the search toolbar, the filter bar and the paged
 * list, passes user actions to CandidateOfferWallPresenter and renders what the presenter sends
 * back. Screens opened for a result (keyword editor, map, option lists, alerts) return through
 * onActivityResult. There ApplyProcessDelegate sees every result first, and then successful ones
 * are routed by request code. An apply from a row goes through the presenter's distance check
 * before the delegate runs it. Meanwhile the adapter's applyingOfferId marks the row being applied
 * to, until the process stops or fails. presenter and applyProcessDelegate are lateinit and set in
 * initialize, so any use before that throws.
 */
package com.zenmetra.jobs.candidate.wall

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zenmetra.jobs.R
import com.parse.ParseInstallation
import com.parse.ParseUser
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.apply.ApplyProcessDelegate
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.candidate.apply.BaseApplyPresenter
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity
import com.zenmetra.jobs.candidate.wall.adapter.model.AppliedOfferModel
import com.zenmetra.jobs.common.model.LocationCoordinates
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.candidate.alerts.CandidateAlertsActivity
import com.zenmetra.jobs.candidate.wall.adapter.CandidateOfferWallAdapter
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.events.ApplyOfferEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.list.multioption.MultiOptionListActivity
import com.zenmetra.jobs.common.map.MapActivity
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.view.filters.OnWallFilterTypeClickedListener
import com.zenmetra.jobs.common.view.fullscreenedittext.FullScreenEditTextActivity
import com.zenmetra.jobs.databinding.FragmentCandidateOfferWallBinding
import com.zenmetra.jobs.databinding.WallSearchToolbarBinding

/**
 * The candidate main screen's first page: the search bar (keyword, clear, my alerts), the filter
 * pills with the "create alert" switch, and the offers, page by page, or the empty view. A row opens
 * its offer's detail; its apply button applies through ApplyProcessDelegate, and an apply from the
 * detail updates the row.
 */
class CandidateOfferWallFragment : BaseFragment(), CandidateOfferWallView, OnWallFilterTypeClickedListener,
        OfferWallApplyListener, OfferWallActionListener {

    private lateinit var presenter: CandidateOfferWallPresenter
    private lateinit var binding: FragmentCandidateOfferWallBinding
    private lateinit var toolbar: WallSearchToolbarBinding
    private lateinit var applyProcessDelegate: ApplyProcessDelegate
    /**
     * The adapter gets this fragment twice, as apply listener and as action listener; a row tap
     * opens that offer's detail.
     */
    private val adapter = CandidateOfferWallAdapter({ offerId ->
        startActivity(CandidateOfferDetailActivity.createIntent(requireActivity(), offerId, false))
    }, this, this)

    override fun getFragmentLayout(): Int = R.layout.fragment_candidate_offer_wall

    override fun initialize() {
        presenter = CandidateOfferWallPresenter(this, requireContext())
        // The delegate is given the signed-in user's id, null when nobody is signed in, and the
        // device installation's id.
        applyProcessDelegate = ApplyProcessDelegate(this, presenter, ParseUser.getCurrentUser()?.objectId,
                ParseInstallation.getCurrentInstallation().installationId)
        // An apply from the offer's detail changes the offer's row.
        addSubscription(RxBus.getInstance().register(ApplyOfferEvent::class.java) { event -> event.offerView?.let { adapter.updateOffer(it) } })
    }

    override fun onResume() {
        super.onResume()
        applyProcessDelegate.onResume()
    }

    override fun prepareView(rootView: View) {
        binding = FragmentCandidateOfferWallBinding.bind(rootView)
        // Inflated without attaching, then inserted at index 0 so the search bar sits above the
        // wall's content; the cast needs the root to be a ViewGroup.
        toolbar = WallSearchToolbarBinding.inflate(layoutInflater, rootView as ViewGroup, false)
        rootView.addView(toolbar.root, 0)
        toolbar.rlToolbarSearch.setOnClickListener {
            // The editor opens with the current text and SEARCH_MAX_CHARS (100); its answer comes
            // back as REQUEST_KEYWORD.
            startActivityForResult(FullScreenEditTextActivity.createIntent(activity, toolbar.tvSearchJobTitle.text.toString(),
                    SEARCH_MAX_CHARS, getString(R.string.searchjobs), false), REQUEST_KEYWORD)
        }
        // Clearing goes through the presenter with an empty string; the toolbar text changes only
        // when the presenter calls showSearchString.
        toolbar.ivClearSearchJobTitle.setOnClickListener { presenter.onSearchStringChanged("") }
        toolbar.ivAlertButton.setOnClickListener {
            startActivityForResult(Intent(activity, CandidateAlertsActivity::class.java), REQUEST_ALERTS)
        }
        binding.cwfWallFilters.setOnWallFilterTypeClickListener(this)
        binding.srvOffers.setLayoutManager(LinearLayoutManager(context))
        binding.srvOffers.adapter = adapter
        // Each trigger asks the presenter for the next page; showOffers hides the more-progress
        // once a page arrives.
        binding.srvOffers.setupMoreListener({ _, _, _ -> presenter.onMoreRequested() }, 1)
    }

    override fun loadData() {
        presenter.start()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The delegate sees every result, cancelled ones included, before the RESULT_OK filter
        // below.
        applyProcessDelegate.onActivityResult(requestCode, resultCode, data, null)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A missing text becomes an empty search string.
            REQUEST_KEYWORD -> presenter.onSearchStringChanged(data?.getStringExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT).orEmpty())
            // A result without the address, or with another type under that key, is dropped by the
            // safe cast.
            REQUEST_MAP -> (data?.getSerializableExtra("customLocationAddress") as? Address)?.let { presenter.onLocationSelected(it) }
            // No data is read from the alerts screen's result; only onParamsChanged runs.
            REQUEST_ALERTS -> presenter.onParamsChanged()
            else -> data?.getParcelableArrayListExtra<KeyValuePair>(MultiOptionListActivity.KEY_SELECTED_OPTIONS)?.let {
                presenter.onOptionsSelected(requestCode, it)
            }
        }
    }

    override fun prepareFilters(filterTypes: List<FilterType>) = binding.cwfWallFilters.prepareFiltersViews(filterTypes)

    override fun updateFilter(filterType: FilterType) = binding.cwfWallFilters.updateFilterTypeView(filterType)

    override fun showOffers(items: List<WallItem>, firstPage: Boolean) {
        // The list and the empty view are swapped by visibility, so showOffers and showEmptyView
        // each set both.
        binding.csevWall.visibility = View.GONE
        binding.clCoordinatorWall.visibility = View.VISIBLE
        // firstPage goes to the adapter with the items; showEmptyView passes true with an empty
        // list.
        adapter.setItems(items, firstPage)
        binding.srvOffers.hideMoreProgress()
    }

    override fun showEmptyView() {
        adapter.setItems(emptyList(), true)
        binding.clCoordinatorWall.visibility = View.GONE
        binding.csevWall.visibility = View.VISIBLE
    }

    override fun showSearchString(searchString: String) {
        toolbar.tvSearchJobTitle.text = searchString
        // The clear icon shows only for a non-empty string, so it disappears after clearing with
        // an empty string.
        toolbar.ivClearSearchJobTitle.visibility = if (searchString.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showCreateAlert(visible: Boolean) = binding.cwfWallFilters.showCreateJobAlert(visible)

    override fun showAlertCreated() {
        Snackbar.make(binding.root, R.string.search_alerts_snackbar_success, Snackbar.LENGTH_LONG).show()
    }

    /** The switch goes back to off, to be tried again. */
    override fun showAlertNotCreated() {
        Snackbar.make(binding.root, R.string.search_alerts_error, Snackbar.LENGTH_LONG).show()
        binding.cwfWallFilters.showCreateJobAlert(true)
    }

    override fun navigateToMap(latitude: Double, longitude: Double) {
        startActivityForResult(MapActivity.createIntent(requireActivity(), latitude, longitude, true, true), REQUEST_MAP)
    }

    override fun navigateToOptions(requestCode: Int, title: Int, options: ArrayList<KeyValuePair>, selectedOptions: ArrayList<KeyValuePair>) {
        startActivityForResult(MultiOptionListActivity.createIntent(requireActivity(), getString(title), options, selectedOptions), requestCode)
    }

    override fun showOrderByChoices(fields: List<String>) {
        // Any field other than RELEVANCE gets the new offers label; labels keep the order of
        // fields, so the dialog's index maps straight back to fields[which].
        val labels = fields.map { getString(if (it == CandidateOfferWallPresenter.RELEVANCE) R.string.relevance else R.string.newOffers) }
        AlertDialog.Builder(requireContext())
                .setItems(labels.toTypedArray()) { _, which -> presenter.onOrderBySelected(fields[which]) }
                .show()
    }

    /** Applies after the distance check; from far away, only if the candidate chooses to. */
    override fun onOfferApplyClicked(appliedOfferModel: AppliedOfferModel) {
        val offerId = appliedOfferModel.offerId
        val latitude = appliedOfferModel.latitude
        val longitude = appliedOfferModel.longitude
        // An offer without both coordinates skips the distance check and applies at once.
        if (latitude == null || longitude == null) return applyProcessDelegate.onOfferApplyClicked(offerId, appliedOfferModel.title)
        // The candidate's stored location is compared with the offer's, and the presenter answers
        // through this listener.
        presenter.checkDistanceAndApply(offerId, UserUtils.getCurrentUserLocationCoordinates(), LocationCoordinates(latitude, longitude),
                object : BaseApplyPresenter.CheckDistanceToApplyListener {
                    override fun onDistanceValid(offerId: String) = applyProcessDelegate.onOfferApplyClicked(offerId, appliedOfferModel.title)

                    override fun onDistanceNotValid(offerId: String, distanceKm: Int) {
                        // A far offer goes back to the presenter with a listener:
                        // onApplyAnywayClicked applies just as a near offer would, and
                        // onGoBackClicked does nothing.
                        presenter.applyToFarOffer(offerId, distanceKm, object : ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener {
                            override fun onApplyAnywayClicked(offerId: String) = applyProcessDelegate.onOfferApplyClicked(offerId, appliedOfferModel.title)

                            override fun onGoBackClicked() {}
                        })
                    }
                })
    }

    override fun onExternalOfferApplyClicked(appliedOfferModel: AppliedOfferModel) {
        // A missing external link is passed on as an empty string.
        applyProcessDelegate.onExternalOfferApplyClicked(appliedOfferModel.offerId, appliedOfferModel.externalLink.orEmpty(), appliedOfferModel.title)
    }

    override fun onVerifiedCompanyClicked() {
        Snackbar.make(binding.root, R.string.verified_company_message, Snackbar.LENGTH_LONG).show()
    }

    override fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double, listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener) {
        // The listener is set on the dialog instance after creation, not passed to newInstance.
        ApplyToFarAwayOfferDialogFragment.newInstance(offerId, distanceInKm).apply { setListener(listener) }
                .show(requireFragmentManager(), ApplyToFarAwayOfferDialogFragment.TAG)
    }

    override fun startApplicationProcess(offerId: String) {
        // Marks the row in progress; stopApplicationProcess and showApplicationError set it back
        // to null.
        adapter.applyingOfferId = offerId
    }

    override fun stopApplicationProcess() {
        adapter.applyingOfferId = null
    }

    override fun showApplicationError(errorMessage: String) {
        adapter.applyingOfferId = null
        // An empty error message falls back to the generic something went wrong text.
        Snackbar.make(binding.root, errorMessage.ifEmpty { getString(R.string.somethingwentwrong) }, Snackbar.LENGTH_LONG).show()
    }

    override fun showApplicationSuccessTransition(candidateOfferView: IOfferWallView?, offerId: String, interstitialWebView: String?) {
        Snackbar.make(binding.root, R.string.offer_detail_application_sent, Snackbar.LENGTH_LONG).show()
    }

    override fun updateInscriptionStatusView(offerWallView: IOfferWallView?) {
        // A null offer view leaves the list unchanged.
        offerWallView?.let { adapter.updateOffer(it) }
    }

    /**
     * The filter bar's clicks all go straight to the presenter, which decides what to open or
     * change.
     */
    override fun onLocationClicked() = presenter.onLocationClicked()

    override fun onSectorsClicked() = presenter.onSectorsClicked()

    override fun onScheduleClicked() = presenter.onScheduleClicked()

    override fun onContractTypeClicked() = presenter.onContractTypeClicked()

    override fun onPositionsClicked() = presenter.onPositionsClicked()

    override fun onOrderByClicked() = presenter.onOrderByClicked()

    override fun onExperienceNotRequiredClicked() = presenter.onExperienceNotRequiredClicked()

    override fun onCreateJobSearchAlert() = presenter.onCreateJobSearchAlert()

    companion object {
        private const val SEARCH_MAX_CHARS = 100
        // Request codes 801 to 803 name the screens opened here; onActivityResult reads any other
        // code as an option list.
        private const val REQUEST_KEYWORD = 801
        private const val REQUEST_MAP = 802
        private const val REQUEST_ALERTS = 803

        fun newInstance() = CandidateOfferWallFragment()
    }
}
