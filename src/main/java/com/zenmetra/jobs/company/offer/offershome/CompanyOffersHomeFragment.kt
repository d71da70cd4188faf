/*
 * Keeps the company's offer cards in step with the server through one shared service instance.
 * Every load goes through loadOffers, and every successful result ends in showOffers, which
 * rebuilds all rows and stops both the refresh spinner and the load-more spinner. Loads start from
 * several places: loadData, pull to refresh, scrolling to the end, the main screen selecting the
 * home page again, a change to the TEA preference, and a saved edit or copy form. Close and renew
 * from the card menu also go to the service. On success they post an event and redraw from the
 * service's cached offers instead of loading again.
 */
package com.zenmetra.jobs.company.offer.offershome

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.events.CompanyMainPageSelectedEvent
import com.zenmetra.jobs.common.events.OfferClosedEvent
import com.zenmetra.jobs.common.events.OfferRenewedEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction
import com.zenmetra.jobs.company.CompanyMainActivity
import com.zenmetra.jobs.company.offer.CompanyOffersService
import com.zenmetra.jobs.company.offer.offershome.model.view.CJHomeOfferView
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferActivity
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode

/**
 * The company's offers home, page 0 of its main screen: a card per offer, newest first, under a TEA row where the
 * service is offered; pull to refresh, more on scrolling down; with no offers, an empty view that leads to publish.
 * The card's menu closes (after a confirmation) or renews an offer on the server, or opens it to edit or copy.
 */
class CompanyOffersHomeFragment : BaseFragment(), OfferActionsListener {

    /**
     * The shared instance answers hasMoreOffers and holds the offers list that changeOffer redraws
     * from.
     */
    private val service = CompanyOffersService.getInstance()
    private lateinit var list: SuperRecyclerView
    private lateinit var emptyView: CustomEmptyViewWithAction
    private lateinit var adapter: CompanyOffersHomeAdapter
    /** The configuration that decides the TEA row may arrive after the offers: the list is loaded again then. */
    private val teaAvailability = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "isTeaAvailable" && isSafeManipulateView) loadOffers(true)
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_company_offers_home

    override fun prepareView(rootView: View) {
        super.prepareView(rootView)
        list = rootView.findViewById(R.id.srv_offers)
        emptyView = rootView.findViewById(R.id.custom_empty_view_action)
        adapter = CompanyOffersHomeAdapter(childFragmentManager, this)
        list.setLayoutManager(LinearLayoutManager(context))
        list.setAdapter(adapter)
        // A pull always reloads from the start (refresh = true).
        list.setRefreshListener { loadOffers(true) }
        // When the service reports nothing more to load, the load-more spinner is hidden at once
        // instead of a request being made.
        list.setupMoreListener({ _, _, _ -> if (service.hasMoreOffers()) loadOffers(false) else list.hideMoreProgress() }, 1)
        emptyView.setTitle(getString(R.string.company_offers_empty_title))
        emptyView.setSubtitle(getString(R.string.company_offers_empty_subtitle))
        // Enables the publish item of the main screen's bottom bar. With any other host activity
        // the as? cast gives null and the tap does nothing.
        emptyView.setActionClickListener { mainActivity()?.customBottomBar?.setItemEnabled(R.id.bottom_bar_item_publish) }
        emptyView.visibility = View.GONE
        // Coming back to the home page reloads from the start. The view check skips events that
        // arrive after the view is gone.
        addSubscription(RxBus.getInstance().register(CompanyMainPageSelectedEvent::class.java) { event ->
            if (event.currentPosition == CompanyMainActivity.PAGE_HOME && isSafeManipulateView) loadOffers(true)
        })
        // Registered here and unregistered in onDestroyView, so the listener lasts exactly as long
        // as the view does.
        preferences().registerOnSharedPreferenceChangeListener(teaAvailability)
    }

    override fun onDestroyView() {
        // Pairs with the registration in prepareView; a view created again registers anew there.
        preferences().unregisterOnSharedPreferenceChangeListener(teaAvailability)
        super.onDestroyView()
    }

    /**
     * Must name the same file the isTeaAvailable key is written to, or teaAvailability never hears
     * the change.
     */
    private fun preferences() = requireContext().getSharedPreferences("jobsPreferences", Context.MODE_PRIVATE)

    override fun loadData() {
        super.loadData()
        loadOffers(true)
    }

    private fun mainActivity(): CompanyMainActivity? = activity as? CompanyMainActivity

    private fun loadOffers(refresh: Boolean) {
        if (ParseUser.getCurrentUser() == null) return // logged out (the page of a main screen left behind): nothing to load
        service.getCompanyOffers(refresh, object : ServiceCallbackTyped<List<CJOffer>> {
            override fun onServiceResult(response: List<CJOffer>) {
                // The result is dropped if the view is gone by the time it arrives.
                if (isSafeManipulateView) showOffers(response)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (!isSafeManipulateView) return
                // On error, both spinners are stopped here too, because showOffers won't run to
                // stop them.
                list.setRefreshing(false)
                list.hideMoreProgress()
                showOnScreenMessage(Toast.LENGTH_SHORT, errorMessage ?: getString(R.string.company_error_generic))
            }
        })
    }

    private fun showOffers(offers: List<CJOffer>) {
        val rows = ArrayList<CJHomeOfferView>()
        // The TEA row goes first only when the main activity's presenter reports the service as
        // available. Any other host gets no TEA row.
        if (mainActivity()?.presenter?.isTeaAvailable() == true) rows.add(CJHomeOfferView(CJHomeOfferView.ITEM_TYPE_TEA))
        rows.addAll(CJHomeOfferView().mapToViewModelList(offers))
        adapter.setRows(rows)
        list.setRefreshing(false)
        list.hideMoreProgress()
        // Follows the offers, not the rows. With TEA shown and no offers there is 1 row and the
        // empty view is still visible.
        emptyView.visibility = if (offers.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun redirectToEditOffer(offerId: String) {
        startActivityForResult(PublishOfferActivity.createIntent(activity, offerId, PublishOfferMode.EDIT), REQUEST_CODE_FORM)
    }

    override fun redirectToDuplicateOffer(offerId: String) {
        startActivityForResult(PublishOfferActivity.createIntent(activity, offerId, PublishOfferMode.COPY), REQUEST_CODE_FORM)
    }

    /** The form saved the offer: the list shows it as the server has it now. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request, or a cancelled form, falls through to the base class.
        if (requestCode == REQUEST_CODE_FORM && resultCode == Activity.RESULT_OK) loadOffers(true)
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showCloseOfferConfirmationDialog(offerId: String) {
        // Only the positive button closes the offer; cancel just dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.company_offer_close_confirmation)
            .setPositiveButton(R.string.company_offer_close) { _, _ -> changeOffer(offerId, true) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun renewOffer(offerId: String) = changeOffer(offerId, false)

    /** Closes or renews the offer on the server, then shows the list as the server left it. */
    private fun changeOffer(offerId: String, close: Boolean) {
        val callback = object : ServiceCallbackTyped<CJOffer> {
            override fun onServiceResult(response: CJOffer) {
                // Posted even when the view is gone, so other screens still hear of the change.
                RxBus.getInstance().post(if (close) OfferClosedEvent(offerId) else OfferRenewedEvent(offerId))
                // Redraws from service.offers without a new request, so it relies on the service
                // having updated that list itself.
                if (isSafeManipulateView) showOffers(service.offers)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (isSafeManipulateView) showOnScreenMessage(Toast.LENGTH_SHORT, errorMessage ?: getString(R.string.company_error_generic))
            }
        }
        if (close) service.closeOffer(offerId, callback) else service.renewOffer(offerId, callback)
    }

    private companion object {
        /**
         * Shared by the edit and copy forms, so both results lead to the same reload.
         */
        const val REQUEST_CODE_FORM = 7301
    }
}
