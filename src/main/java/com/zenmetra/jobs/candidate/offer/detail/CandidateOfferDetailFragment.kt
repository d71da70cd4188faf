/*
 * Shows one job offer to a candidate and runs the apply flow from that screen. initialize reads
 * the fragment arguments and builds the presenter. The presenter then calls back into the view
 * methods here to fill the title, location, description, company block, detail rows, status
 * overlay and related-offers carousel. Applying goes through an ApplyProcessDelegate that exists
 * only after the current user has been resolved. A tap first passes a distance check in the
 * presenter, then the delegate handles either an internal or an external offer. Inscription
 * changes are redrawn locally and posted on RxBus. Most handlers read the cached offerView, which
 * is null until the presenter calls setOfferView.
 */
package com.zenmetra.jobs.candidate.offer.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.ApplyProcessDelegate
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.candidate.apply.BaseApplyPresenter
import com.zenmetra.jobs.candidate.companies.profile.CompanyProfilePublicActivity
import com.zenmetra.jobs.candidate.offer.CandidateOfferDetailPresenter
import com.zenmetra.jobs.candidate.offer.OfferCarouselAdapter
import com.zenmetra.jobs.common.WebViewActivity
import com.zenmetra.jobs.common.chat.ChatActivity
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.dialog.CustomLorvovikDialog
import com.zenmetra.jobs.common.dialog.CustomNotShowAgainDialog
import com.zenmetra.jobs.common.dialog.CustomOptionsDialog
import com.zenmetra.jobs.common.events.ApplyOfferEvent
import com.zenmetra.jobs.common.events.IRxBusSubscriber
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.map.MapActivity
import com.zenmetra.jobs.common.model.LocationCoordinates
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.model.view.offer.StatusView
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.utils.shareoffer.ShareOfferInfo
import com.zenmetra.jobs.common.utils.shareoffer.ShareOfferUtils
import com.zenmetra.jobs.common.view.CoordinatorLayoutContainerFragment
import com.zenmetra.jobs.common.view.INotificateMessage
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.zenmetra.jobs.common.view.offer.IOnClickProcessStatusView
import com.zenmetra.jobs.common.view.offer.InscriptionOfferStatusFactory
import com.zenmetra.jobs.common.view.offer.ProcessStatusView
import com.zenmetra.jobs.common.view.offer.detail.CustomOfferDetailInfoRow
import com.zenmetra.jobs.common.welcome.WelcomeActivity
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.setTextOrHide
import com.lorvovik.cornertools.extensions.show
import com.lorvovik.cornertools.navigation.Navigator
import com.lorvovik.cornertools.transformations.picasso.RoundedCornersTransformation
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseInstallation
import com.parse.ParseUser
import kotlinx.android.synthetic.main.footer_loading_button.view.*
import kotlinx.android.synthetic.main.fragment_candidate_offer_detail_content.view.*

open class CandidateOfferDetailFragment : CoordinatorLayoutContainerFragment(), CandidateOfferDetailView, IRxBusSubscriber, INotificateMessage
        , IOnClickProcessStatusView, IOnBackPressed, CustomOptionsDialog.OptionsDialogListener, CustomLorvovikDialog.DialogListener {

    // Holds the argument key shared by newInstance, initialize and navigateToOfferDetail.
    companion object {
        const val EXTRA_OFFER_ID = "extraOfferId"
        const val RESPONSE_RATE_N_A_VALUE = -1f

        /**
         * Packs the arguments that initialize reads back. The literal keys "fromRecommendOffers"
         * and "fetchOfferById" must match the ones used there. A null offerId is stored as an
         * empty string, so the argument is never absent.
         */
        fun newInstance(offerId: String?, fetchOfferById: Boolean, isRecommendedOffer: Boolean): CandidateOfferDetailFragment {
            val candidateOfferDetailFragment = CandidateOfferDetailFragment()

            val args = Bundle()
            args.putString(EXTRA_OFFER_ID, offerId ?: "")
            args.putBoolean("fromRecommendOffers", isRecommendedOffer)
            args.putBoolean("fetchOfferById", fetchOfferById)

            candidateOfferDetailFragment.arguments = args
            return candidateOfferDetailFragment
        }
    }

    private var offerId: String? = null
    private var comesFromRecommendedOffers: Boolean = false
    private var fetchOfferById: Boolean = false
    // Set by openAppDetailsSettingsScreen and consumed once in onResume. This lets the presenter
    // re-check the push subscription after the user returns from system settings.
    private var checkIfSystemNotificationsValueHasChanged: Boolean = false
    // Id of the last ApplyOfferEvent this fragment posted. The RxBus subscription compares
    // incoming events against it to drop the fragment's own broadcast.
    private var lastEventIdSent:String? = null
    // Written only by updateMenuItemTitle.
    private var isOfferEnabled:Boolean = true
    // Kept so that onCarouselItemClicked can map a carousel position back to the related offer.
    private var carouselAdapter: OfferCarouselAdapter? = null

    private var presenter: CandidateOfferDetailPresenter? = null
    // Stays null until the current-user lookup in initializeApplyProcessDelegate emits or fails.
    // While it is null, apply taps are ignored and activity results are dropped.
    private var applyProcessDelegate: ApplyProcessDelegate? = null

    // Null until the first onPrepareOptionsMenu. It acts as a marker so the presenter is not
    // notified on that first preparation.
    private var menu: Menu? = null
    // elapsedRealtime in milliseconds of the last apply tap that was accepted. Used for the
    // one-second debounce.
    private var lastClickTime: Long = 0
    // Cached offer model pushed by the presenter. Every handler reads it through ?.run, so taps
    // made before loading finishes do nothing.
    private var offerView: CJOfferView? = null
    private var processStatusView: ProcessStatusView? = null
    // Assigned in initializeInteractors only when a context is attached.
    // initializeApplyProcessDelegate reads it right after, so initialize needs an attached context
    // or that read throws.
    lateinit var getCurrentUserInteractor: GetCurrentUserInteractor

    // Content layout whose synthetic view ids (tvOffer..., llOffer..., ccvSimilarOffers) are read
    // through requireView() throughout the class.
    override fun getResInnerLayoutId(): Int = R.layout.fragment_candidate_offer_detail_content

    override fun getResFooterLayoutId(): Int = R.layout.footer_loading_button

    // Order matters here. The listeners need the inflated views, and getOfferData starts the
    // presenter callbacks that fill those views.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate may still be null here because it is created asynchronously. Its creation
        // callbacks call onResume themselves, so it gets resumed even when it arrives after the
        // view.
        applyProcessDelegate?.onResume()

        setUpClickListeners()

        getOfferData()

        // Resets the top margin of the scroll container inside the coordinator layout to 0.
        val layoutParams = requireView().findViewById<NestedScrollView>(R.id.nsv_container).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment as the back handler when the host is
        // CandidateOfferDetailActivity. With any other host, nothing is registered.
        setOnBackPressedInActivity()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the presenter call, so the check runs once per trip to
        // settings rather than on every resume.
        if (checkIfSystemNotificationsValueHasChanged) {
            checkIfSystemNotificationsValueHasChanged = false
            presenter?.updatePushSubscriptionStateIfCorresponds()
        }
    }

    // The presenter is created only when arguments exist; without them every presenter?. call
    // becomes a no-op. initializeInteractors must come before initializeApplyProcessDelegate
    // because the latter reads getCurrentUserInteractor.
    override fun initialize() {
        if (arguments != null) {
            fetchOfferById = getArgumentBoolean("fetchOfferById", false)
            offerId = getArgumentString(EXTRA_OFFER_ID)
            comesFromRecommendedOffers = getArgumentBoolean("fromRecommendOffers", false)
            presenter = CandidateOfferDetailPresenter(this, comesFromRecommendedOffers)

            EventsTracker.sendOfferDetailAccessed(offerId)

            // Attaches the offer id to crash reports, and only when it is non-empty.
            if (TextUtils.isNotEmpty(offerId)) FirebaseCrashlytics.getInstance().setCustomKey("OfferId", offerId!!)
        }

        initializeInteractors()
        initializeApplyProcessDelegate()
        initializeSubscriptions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only a signed-in user (non-empty current user id) gets the share and report items.
        // Everyone else gets no menu of their own.
        if (TextUtils.isNotEmpty(CurrentUserService.getInstance().getCurrentUserId())) inflater.inflate(R.menu.candidate_offer_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // On the first preparation this.menu is still null, so the presenter is skipped. On every
        // later preparation with a known offer id, the presenter's bullets handler is called.
        if (this.menu != null && TextUtils.isNotEmpty(offerId)) {
            presenter?.onMenuBulletsClicked(offerId!!)
        }

        this.menu = menu
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar home closes the whole host activity.
            android.R.id.home -> {
                activity.finish()
            }
            R.id.share -> {
                // Does nothing until offerView is loaded. Otherwise it shares title, company,
                // location and offer id.
                offerView?.run {
                    val shareOfferInfo = ShareOfferInfo(this.title, this.companyName, this.locationString, this.offerId)
                    ShareOfferUtils.shareOfferUrl(activity,context,shareOfferInfo,childFragmentManager)
                }
            }
            R.id.report_problem -> {
                // The tracking event goes out first. The presenter is then expected to call back
                // into showReportProblem.
                presenter?.sendReportActionedEvent(offerId)
                presenter?.onReportProblemClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded together with the current offerId, and super is not called. If
        // the delegate is not built yet, the result is lost.
        applyProcessDelegate?.onActivityResult(requestCode, resultCode, data, offerId)
    }

    override fun getTitle(): String {
        // Falls back to a single space, not an empty string, when the offer is not loaded or has
        // no title.
        offerView?.run { if (TextUtils.isNotEmpty(this.title)) return this.title }
        return " "
    }

    override fun onIconHelpClicked(messageSnackBar: String) {}

    override fun onButtonClicked() {}

    override fun onLinkClicked() {}

    override fun showVerifiedCompanyNotification() {}

    override fun getUrlImage(): String? {
        // Null when the offer is not loaded or has no picture, so callers can tell there is no
        // header image.
        offerView?.run { if (TextUtils.isNotEmpty(this.offerPictureUrl)) return this.offerPictureUrl }
        return null
    }

    override fun setOfferView(offerView: CJOfferView) {
        this.offerView = offerView
    }

    override fun setOfferPicture(pictureUrl: String) {
        updateCollapsingImageWithImageUrl(pictureUrl)
    }

    override fun setOfferStatusView(statusView: StatusView) {
        // The OFFER_OPENED state gets no overlay. The factory may return null, which leaves
        // processStatusView null and overlaps nothing. This path places the view without
        // animation; updateInscriptionView uses the animated variant.
        if (statusView.customState != CustomStates.OFFER_OPENED && context != null) {
            processStatusView = InscriptionOfferStatusFactory().getInscriptionView(statusView,false, this@CandidateOfferDetailFragment, context())
                    ?.also {
                        it.setOnClickListener(this)
                        setOverlappedImageContent(it)
                    }
        }
    }

    override fun setOfferTitle(title: String?) {
        requireView().tvOfferTitle.setTextOrHide(title)
    }

    override fun setOfferLocation(locationString: String?, distanceToShow: String?) {
        // The variable names are swapped: suffix holds the distance part and prefix holds the full
        // line. For example, distance "3 km" with location "Lyon" gives "3 km - Lyon". Only the
        // distance gives "3 km - ", only the location gives "Lyon", and neither gives "", which
        // hides the view.
        val suffix = if (TextUtils.isNotEmpty(distanceToShow)) "$distanceToShow - " else ""
        val prefix = if (TextUtils.isNotEmpty(locationString)) "$suffix$locationString" else suffix

        requireView().tvOfferLocation.setTextOrHide(prefix)
        // The separate value row shows the location alone, without the distance.
        requireView().tvLocationValue.setTextOrHide(locationString)
    }

    override fun setOfferDescription(description: String?) {
        // A null description leaves the text view untouched and adds no toggle listener.
        description?.let {
            setEllipsizedText(description)
            requireView().tvOfferDescriptionValue.setOnClickListener { descriptionTextViewListener(description) }
        }
    }

    // Also serves as the collapsed-state marker. The expanded state sets maxLines to
    // Int.MAX_VALUE, so descriptionTextViewListener tells the two states apart by comparing
    // against this value.
    val COLLAPSED_TEXT_LINES = 3

    // Collapsed state: three lines with a read-more label in energy_blue. The line limit and label
    // are set before the text is assigned.
    private fun setEllipsizedText(description: String) {
        requireView().tvOfferDescriptionValue.maxLines = COLLAPSED_TEXT_LINES
        requireView().tvOfferDescriptionValue.setEllipsizeTextWithColor(getString(R.string.offer_detail_read_more_label), 0, R.color.energy_blue)
        requireView().tvOfferDescriptionValue.text = description
    }

    private fun descriptionTextViewListener(text: String) {
        // maxLines equal to 3 means collapsed, so the tap expands. The presenter is told about
        // read-more only on expansion and only for a non-empty offer id. Any other value collapses
        // the text again.
        if (requireView().tvOfferDescriptionValue.maxLines == COLLAPSED_TEXT_LINES) {
            setCollapsibleText(text)
            offerId?.let {
                if (!it.isNullOrEmpty()) presenter?.onDescriptionReadMoreClicked(offerId!!)
            }
        } else setEllipsizedText(text)
    }

    // Expanded state. The read-less label is appended after a space, and only that label gets the
    // color and click spans. For example, text "Hi" with label "less" gives "Hi less" (length 7),
    // startPosition 7 - 4 = 3, so the spans cover [3, 7).
    private fun setCollapsibleText(text: String) {
        requireView().tvOfferDescriptionValue.maxLines = Int.MAX_VALUE

        val readMoreLabel = getString(R.string.offer_detail_read_less_label)
        val builder = SpannableString("$text $readMoreLabel")
        val startPosition = builder.length - readMoreLabel.length
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context(), R.color.energy_blue)), startPosition, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Re-enters the toggle. Because maxLines is now Int.MAX_VALUE, this collapses the
                // text.
                descriptionTextViewListener(text)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default underline that ClickableSpan draws, leaving only the color.
                ds.isUnderlineText = false
            }
        }, startPosition, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().tvOfferDescriptionValue.text = builder
    }

    override fun setOfferPostedDate(postedAtDisplayText: String?) {
        requireView().tvOfferPostedDate.setTextOrHide(postedAtDisplayText)
    }

    override fun setCompanyLastSeenInscription(lastSeenDisplayText: String?) {
        requireView().tvOfferProfileSeen.setTextOrHide(lastSeenDisplayText)
    }

    override fun setCompanyVerified(isVerified: Boolean) {
        // GONE rather than INVISIBLE, so an unverified company leaves no gap.
        if (isVerified) requireView().ivOfferDetailCompanyVerified.visibility = View.VISIBLE
        else requireView().ivOfferDetailCompanyVerified.visibility = View.GONE
    }

    override fun setCompanyName(companyName: String?) {
        requireView().tvOfferDetailCompanyName.setTextOrHide(companyName)
    }

    override fun setCompanyPicture(companyPictureUrl: String) {
        // Converts the 2dp border and 4dp corner radius to pixels for this device. The same
        // company placeholder drawable is passed for both placeholder slots.
        val borderWidth = DeviceUtils.dpToPx(context, 2f)
        val cornerRadious = DeviceUtils.dpToPx(context, 4f)
        val roundedCornersTransformation = RoundedCornersTransformation(cornerRadious, borderWidth, RoundedCornersTransformation.Corner.ALL)
        UIUtils.setUrlImageWithTransformationTo(context, companyPictureUrl, requireView().ivOfferDetailCompanyPicture
                , roundedCornersTransformation, R.drawable.ic_placeholder_company, R.drawable.ic_placeholder_company)
    }

    override fun setCompanyLastConnection(lastConnection: String?) {
        // Showing the row and setting its text are paired here; hideCompanyLastConnection removes
        // the row entirely.
        requireView().layout_detail_response_time.visibility = View.VISIBLE
        requireView().textView_detail_response_time.text = lastConnection
    }

    override fun hideCompanyLastConnection() {
        requireView().layout_detail_response_time.visibility = View.GONE
    }

    override fun setupApplyButton(visible: Boolean, text: String) {
        // The label is always set. The footer container is null-checked before its visibility
        // changes.
        requireView().b_loading_button.text = text
        if (requireView().rl_loading_button_footer_container != null) {
            if (visible) requireView().rl_loading_button_footer_container.show() else requireView().rl_loading_button_footer_container.hide()
        }
    }

    override fun addOfferDetailsRow(title: String, text: String?) {
        // A null value adds no row. Rows are appended in call order, so the presenter's call order
        // is the on-screen order.
        text?.let {
            val detailsRow = CustomOfferDetailInfoRow(requireContext())
            detailsRow.setValue(text)
            detailsRow.setTitle(title)
            detailsRow.setShowTopBorder(requireView().llOfferDetailsContainer.childCount >= 0)
            requireView().llOfferDetailsContainer.addView(detailsRow)
        }
    }

    override fun addOfferImmediateIncorporationRow(title: String, text: String) {
        // Same as addOfferDetailsRow but the text is shown as a tag. The text is non-null, so a
        // row is always added.
        val detailsRow = CustomOfferDetailInfoRow(requireContext())
        detailsRow.setTitle(title)
        detailsRow.setTagView(text)
        detailsRow.setShowTopBorder(requireView().llOfferDetailsContainer.childCount >= 0)
        requireView().llOfferDetailsContainer.addView(detailsRow)
    }

    override fun showCarouselLoading() {
        // Starts the loading animation after making the view visible. hideCarouselLoading only
        // hides it.
        requireView().clvCarouselLoading.show()
        requireView().clvCarouselLoading.startAnimations()
    }

    override fun hideCarouselLoading() {
        requireView().clvCarouselLoading.hide()
    }

    //region Implementation Presenter

    override fun openAppDetailsSettingsScreen() {
        // The flag makes the next onResume ask the presenter to re-check push subscription state.
        checkIfSystemNotificationsValueHasChanged = true
        Navigator.openAppDetailsSettingsScreen(context())
    }

    override fun launchPhoneVerificationActivity(offerId: String) {
        applyProcessDelegate?.launchPhoneVerificationActivity(offerId,context())
    }

    override fun showFullScreenMap() {
        offerView?.run {
            // The map opens only when both coordinates are present.
            if (this.offerLatitude != null && this.offerLongitude != null) {
                startActivity(MapActivity.createIntent(activity, this.offerLatitude!!, this.offerLongitude!!, this.title))
            }
        }
    }

    override fun navigateToWelcomeActivity() {
        // Skipped when the fragment is detached, since starting an activity needs a host.
        if (getActivity() != null && isAdded)
            startActivity(Intent(getActivity(), WelcomeActivity::class.java))
    }

    override fun showApplicationError(errorMessage: String) {
        // Resets the button and notifies the presenter even when the view cannot be manipulated.
        // Only the snackbar is guarded.
        requireView().b_loading_button.setLoading(false)
        presenter?.onApplicationErrorOccured()

        if (isSafeManipulateView) {
            // An empty message falls back to the generic "something went wrong" string. Both
            // variants show for 4000 ms in red.
            if (errorMessage.isEmpty())
                UIUtils.showNativeSnackBarMessage(requireView(), R.string.somethingwentwrong, R.color.red_danger, R.color.white, 4000)
            else
                UIUtils.showNativeSnackBarMessage(requireView(), errorMessage, R.color.red_danger, R.color.white, 4000)
        }
    }

    override fun startApplyButtonAnimation() {
        requireView().b_loading_button.setLoading(true)
    }

    override fun stopApplyButtonAnimation() {
        with (requireView().b_loading_button) {
            this.setLoading(false)
            // Restores the default "apply" label as well as stopping the spinner, undoing any text
            // set by setupApplyButton.
            this.text = getString(R.string.apply)
        }
    }

    // Order: the interstitial web page is launched first (when given), then the footer is hidden
    // so the user cannot apply again, then the success snackbar is shown.
    override fun showApplicationSuccessTransition(candidateOfferView: IOfferWallView?, offerId: String, interstitialWebView: String?) {
        setupInterstitialWebView(interstitialWebView)
        requireView().rl_loading_button_footer_container.visibility = View.GONE

        if (isSafeManipulateView) {
            UIUtils.showNativeSnackBarMessage(requireView(), R.string.offer_detail_application_sent, R.color.peppermint, R.color.white, 2000
                    , object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {}

                override fun onShown(sb: Snackbar?) {
                    // The presenter receives the applied offer only once the snackbar is actually
                    // visible.
                    presenter?.applySnackbarShowed(candidateOfferView)
                }
            })
        }
    }

    private fun setupInterstitialWebView(interstitialWebView: String?) {
        // Launches only while added and when a URL was supplied. The title stays "" if there is no
        // context.
        if (isAdded && interstitialWebView != null) {
            var title = ""
            context?.let {context ->
                context.getString(R.string.similarOffers)?.let { title = it }
            }
            startActivity(WebViewActivity.createIntent(activity, title, interstitialWebView))
        }
    }

    override fun navigateToCandidateProfile() {
        applyProcessDelegate?.navigateToCandidateProfile()
    }

    override fun launchPhoneVerificationActivity() {
        // Variant without an argument. It uses this fragment's offerId and does nothing when that
        // id is empty.
        if (TextUtils.isNotEmpty(offerId)) applyProcessDelegate?.launchPhoneVerificationActivity(offerId!!, context())
    }

    override fun startApplicationProcess(offerId: String) {
        startApplyButtonAnimation()
    }

    override fun stopApplicationProcess() {
        stopApplyButtonAnimation()
    }

    override fun goToExternalOffer(offerId: String, externalLink: String, title: String) {
        applyProcessDelegate?.goToExternalOffer(offerId,externalLink, title)
    }

    override fun updateInscriptionStatusView(offerWallView: IOfferWallView?) {
        // Copies the four inscription fields from the wall model into the cached offerView, then
        // redraws the status overlay with animation and broadcasts the change. Requires an
        // attached context because of context!!.
        offerView?.run {
            if (offerWallView != null && TextUtils.isNotEmpty(this.offerId)) {
                this.setInscriptionCreatedAt(offerWallView.inscriptionCreatedAt)
                this.setInscriptionStatus(offerWallView.inscriptionStatus)
                this.setInscriptionExpiresAt(offerWallView.inscriptionExpiresAt)
                this.setInscriptionId(offerWallView.inscriptionId)
                updateInscriptionView(StatusView(this, context!!))
                broadcastApplicationEvent(this)
            }
        }
    }

    override fun updateMenuItemTitle(isOfferEnabled: Boolean) {
        this.isOfferEnabled = isOfferEnabled
    }

    override fun showSomethingWentWrongMessage() {
        UIUtils.showNativeSnackBarMessage(requireView().findViewById<NestedScrollView>(R.id.nsv_container), R.string.somethingwentwrong, R.color.red_danger, R.color.white, Snackbar.LENGTH_LONG)
    }


    // Does nothing if the container is absent. Otherwise loading is hidden, and an empty list
    // hides the whole section. A non-empty list builds a new adapter each time and keeps it for
    // click lookup.
    override fun showRelatedOffersCarousel(offers: List<CJOffer>) {
        if (requireView().llOfferDetailSimilarOffersContainer != null) {
            hideCarouselLoading()

            if (!offers.isEmpty()) {
                requireView().llOfferDetailSimilarOffersContainer.show()

                carouselAdapter = OfferCarouselAdapter(context, offers, 10)
                requireView().ccvSimilarOffers.setAdapter(carouselAdapter)
            } else requireView().llOfferDetailSimilarOffersContainer.hide()
        }
    }

    // Hides both the section and its loading indicator.
    override fun hideRelatedOffersCarousel() {
        if (requireView().llOfferDetailSimilarOffersContainer != null) {
            requireView().llOfferDetailSimilarOffersContainer.hide()
            hideCarouselLoading()
        }
    }

    override fun navigateToOfferDetail(offerId: String) {
        // Opens a new detail screen for a related offer and also puts the id under EXTRA_OFFER_ID.
        val offerDetailIntent = CandidateOfferDetailActivity.createIntent(activity, offerId, false)
        offerDetailIntent.putExtra(CandidateOfferDetailFragment.EXTRA_OFFER_ID, offerId)
        startActivity(offerDetailIntent)
    }
    override fun navigateToCompanyDetail(offerId: String){
        startActivity(CompanyProfilePublicActivity.createIntent(activity, offerId))
    }

    // Builds a four-option report dialog with a free-text hint. The fragment is the listener, so
    // the user's choice comes back through onOptionSelected.
    override fun showReportProblem() {
        //Show dialog with options
        val options = ArrayList<String>()
        options.add(getString(R.string.chat_report_fraud))
        options.add(getString(R.string.chat_report_match))
        options.add(getString(R.string.chat_report_sexualcontent))
        options.add(getString(R.string.chat_report_other))

        val dialogCreator = CustomOptionsDialog.Builder()
        dialogCreator.setContext(context)
                .setTitle(getString(R.string.chat_report_title))
                .setOptions(options)
                .setHint(getString(R.string.chat_report_other_write))
                .setPositiveButton(getString(R.string.send))
                .setNegativeButton(getString(R.string.cancel))
                .setListener(this)
        // Requires a host activity (getActivity()!!).
        dialogCreator.create().show(getActivity()!!.supportFragmentManager, "OptionsDialog")
    }

    override fun showEnablePushNotificationsDialog(text: Int) {
        // Shown only when the view can be manipulated. Accept and cancel go to the presenter, and
        // cancel carries the "don't show again" checkbox value.
        if (isSafeManipulateView){
            val dialog = CustomNotShowAgainDialog.Builder()
                    .setDescription(text)
                    .setOnOptionSelectedListener(object : CustomNotShowAgainDialog.OnOptionSelectedListener {
                        override fun onAcceptClick(dialogTag: String) {
                            presenter?.onPushNotificationsAuthorized()
                        }

                        override fun onCancelClick(isNotShowAgainChecked: Boolean, dialogTag: String) {
                            presenter?.onPushNotificationsNotAuthorized(isNotShowAgainChecked)
                        }
                    }).create()

            dialog.show(getActivity()!!.supportFragmentManager, "EnablePushDialog")
        }
    }

    override fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double, applyToFarAwayOfferListener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener) {
        // Skipped when the fragment has no fragment manager. The dialog can be dismissed, and its
        // buttons report to the listener passed in by the presenter.
        val fm = fragmentManager
        if (fm != null) {
            val applyToFarAwayOfferDialog = ApplyToFarAwayOfferDialogFragment.newInstance(offerId, distanceInKm)
            applyToFarAwayOfferDialog.setCancelable(true)
            applyToFarAwayOfferDialog.setListener(applyToFarAwayOfferListener)
            applyToFarAwayOfferDialog.show(fm, ApplyToFarAwayOfferDialogFragment.TAG)
        }
    }

    override fun showReportSent() {
        // Success feedback after a report is sent, shown in peppermint for Snackbar.LENGTH_LONG.
        UIUtils.showNativeSnackBarMessage(requireView(), R.string.report_problem_sent_success, R.color.peppermint, R.color.white, Snackbar.LENGTH_LONG)
    }

    //endregion

    //region Reactive
    override fun initializeSubscriptions() {
        // Events whose id equals lastEventIdSent came from this fragment, so they are skipped. Any
        // other event for the same offer id redraws the status overlay without animation, and
        // events for other offers are ignored.
        addSubscription(RxBus.getInstance().register(ApplyOfferEvent::class.java) { applyOfferEvent ->
            if (applyOfferEvent != null && applyOfferEvent.eventId != null && applyOfferEvent.eventId == lastEventIdSent)
                return@register
            if (context != null && applyOfferEvent != null && applyOfferEvent.offerView != null) {
                if (offerId == applyOfferEvent.offerView?.offerId) {
                    applyOfferEvent.offerView?.run { this@CandidateOfferDetailFragment.setOfferStatusView(StatusView(this, context!!)) }
                }
            }
        })
    }
    //endregion

    private fun setUpClickListeners() {
        // The map and verified-icon taps go straight to the presenter. The company, apply and
        // carousel taps go through local guards first.
        requireView().ivDetailMap.setOnClickListener{ presenter?.onMapClicked()}
        requireView().ivOfferDetailCompanyVerified.setOnClickListener{ presenter?.onVerifiedCompanyIconClicked()}
        requireView().clOfferDetailCompany.setOnClickListener{ onCompanyClicked()}
        requireView().btn_offer_detail_apply.setOnClickListener { onApplyButtonClicked() }
        requireView().ccvSimilarOffers.setOnCarouselItemClickListener(onClickListener = { position -> onCarouselItemClicked(position) })
    }

    override fun showMessage() {
        // The view check avoids requireView() throwing when the view is gone.
        if(view != null) {
            UIUtils.showNativeSnackBarMessage(requireView(), R.string.freeze_weekend_holiday_message, R.color.ocean_blue, R.color.white
                    , 4000)
        }
    }

    override fun navigateTo() {
        offerView?.run {
            // Chat needs an inscription id, so it opens only for an offer the candidate has an
            // inscription on.
            if (context != null && TextUtils.isNotEmpty(this.inscriptionId)) {
                val intent = ChatActivity.createIntentWithOfferAndUser(context!!, this.offerId, this.companyId, this.inscriptionId ?: "")
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        if (activity != null && isAdded){
            // Back closes the whole host activity, not just this fragment.
            activity!!.finish()
        }
    }

    override fun onOptionSelected(optionId: Int, option: String?, extra: String?) {
        // Forwards the chosen report option and any free text together with this screen's offer
        // id.
        presenter?.sendReportSentEvent(optionId, option, extra,this@CandidateOfferDetailFragment.offerId)
    }

    //region View Logic
    private fun initializeInteractors(){
        // Without a context the lateinit field stays unassigned (see the field note).
        if (context != null) {
            getCurrentUserInteractor = GetCurrentUserInteractor(context!!)
        }
    }

    private fun initializeApplyProcessDelegate() {
        // The installation id is read synchronously, before the user lookup starts.
        val installationId = ParseInstallation.getCurrentInstallation().installationId

        // Both branches build and resume the delegate. A failed lookup just passes a null user id.
        // presenter!! requires that initialize found arguments.
        addSubscription(getCurrentUserInteractor.execute(object: BaseSubscriber<CJCurrentUser>() {
            override fun onNext(currentUser: CJCurrentUser?) {
                val currentUserId = currentUser?.id
                applyProcessDelegate = ApplyProcessDelegate(this@CandidateOfferDetailFragment,presenter!!, currentUserId, installationId).also { it.onResume() }
            }

            override fun onError(e: Throwable?) {
                applyProcessDelegate = ApplyProcessDelegate(this@CandidateOfferDetailFragment,presenter!!, null, installationId).also { it.onResume() }
            }
        })
        )
    }

    private fun onCompanyClicked() {
        // Does nothing when the offer is not loaded or has an empty company id.
        offerView?.run {
            // External offers have no company profile to open
            if("external" == this.offerType) return
            if (TextUtils.isNotEmpty(this.companyId)) presenter?.onCompanyIconClicked(this.companyId)
        }
    }

    private fun onApplyButtonClicked() {
        // Ignore taps within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        offerView?.run {
            // Needs a loaded offer with an id and a built delegate; otherwise the tap is silently
            // dropped.
            if ( TextUtils.isNotEmpty(this.offerId) && applyProcessDelegate != null) {
                if (ParseUser.getCurrentUser() == null) presenter?.onNotDefinedUser()
                else {
                    // An empty offerType is treated as a regular offer. An external offer applies
                    // only when it has a link; with an empty link nothing is launched.
                    if (TextUtils.isNotEmpty(this.offerType) ) {
                        if("external" == this.offerType) {
                            if (TextUtils.isNotEmpty(this.externalLink)) checkDistanceAndApplyToExternalOffer()
                        } else checkDistanceAndApply()
                    }else checkDistanceAndApply()

                    // Runs for every signed-in tap that passes the checks, including external
                    // offers with an empty link.
                    presenter?.onApplyButtonClicked(this@CandidateOfferDetailFragment.offerId)
                }
            }
        }
    }

    // External-offer flow. The presenter compares the user's location with the offer's
    // coordinates, and offerView must have both coordinates because of the !!. A valid distance,
    // or "apply anyway" in the far-away dialog, hands the offer id, link and title (or "") to the
    // delegate.
    private fun checkDistanceAndApplyToExternalOffer() {
        presenter?.run {
            this.checkDistanceAndApply(
                    offerView!!.offerId,
                    UserUtils.getCurrentUserLocationCoordinates(),
                    LocationCoordinates(offerView?.offerLatitude!!, offerView?.offerLongitude!!),
                    object : BaseApplyPresenter.CheckDistanceToApplyListener {
                        override fun onDistanceValid(offerId: String) {
                            applyProcessDelegate?.run {
                                // Reads the current offerView fields at callback time rather than
                                // the offerId given to the listener.
                                this.onExternalOfferApplyClicked(
                                        offerView?.offerId!!,
                                        offerView?.externalLink!!,
                                        offerView?.title ?: ""
                                )
                            }
                        }

                        override fun onDistanceNotValid(offerId: String, distanceKm: Int) {
                            presenter?.run {
                                this.applyToFarOffer(offerId, distanceKm, object : ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener {
                                    override fun onApplyAnywayClicked(offerId: String) {
                                        applyProcessDelegate?.run {
                                            this.onExternalOfferApplyClicked(
                                                    offerView?.offerId!!,
                                                    offerView?.externalLink!!,
                                                    offerView?.title ?: ""
                                            )
                                        }
                                    }

                                    // Going back closes the dialog without applying.
                                    override fun onGoBackClicked() {
                                        // Do nothing
                                    }

                                })
                            }
                        }

                    }
            )
        }
    }

    // Regular-offer flow, mirroring the external one. A valid distance, or "apply anyway", calls
    // onOfferApplyClicked with the cached id and title; it also requires offer coordinates.
    private fun checkDistanceAndApply() {
        presenter?.run {
            this.checkDistanceAndApply(
                    this@CandidateOfferDetailFragment.offerView?.offerId!!,
                    UserUtils.getCurrentUserLocationCoordinates(),
                    LocationCoordinates(offerView?.offerLatitude!!, offerView?.offerLongitude!!),
                    object : BaseApplyPresenter.CheckDistanceToApplyListener {
                        override fun onDistanceValid(offerId: String) {
                            applyProcessDelegate?.run {
                                this.onOfferApplyClicked(
                                        offerView!!.offerId,
                                        offerView!!.title
                                )
                            }
                        }

                        override fun onDistanceNotValid(offerId: String, distanceKm: Int) {
                            presenter?.run {
                                this.applyToFarOffer(offerId, distanceKm, object : ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener {
                                    override fun onApplyAnywayClicked(offerId: String) {
                                        applyProcessDelegate?.run {
                                            this.onOfferApplyClicked(
                                                    offerView!!.offerId,
                                                    offerView!!.title
                                            )
                                        }
                                    }

                                    override fun onGoBackClicked() {
                                        // Do nothing
                                    }

                                })
                            }
                        }
                    }
            )
        }
    }

    //endregion
    /**
     * Posts the offer's new inscription state; the event id is kept so this fragment ignores its own event.
     */
    private fun broadcastApplicationEvent(candidateOfferView: CJOfferView) {
        val applyOfferEvent = ApplyOfferEvent(candidateOfferView)
        // Stored before posting, so the id is already in place whenever the subscription receives
        // this event.
        lastEventIdSent = applyOfferEvent.eventId
        RxBus.getInstance().post(applyOfferEvent)
    }

    private fun getOfferData() {
        // With fetchOfferById set and a non-empty id, the offer is fetched by id. In every other
        // case getOfferViewByOfferId is used.
        if (fetchOfferById && TextUtils.isNotEmpty(offerId))
            presenter?.fetchOfferById(offerId!!)
        else
            presenter?.getOfferViewByOfferId(offerId!!)
    }

    private fun setOnBackPressedInActivity() {
        // The smart cast is repeated as an explicit cast because activity is a getter.
        if (activity is CandidateOfferDetailActivity) {
            (activity as CandidateOfferDetailActivity).onBackPressed = this
        }
    }

    //region Inscription Status
    private fun updateInscriptionView(statusView: StatusView) {
        // Same rules as setOfferStatusView, but the overlay is placed with animation because it
        // changes while the screen is open.
        if (statusView.customState != CustomStates.OFFER_OPENED && context != null) {
            processStatusView = InscriptionOfferStatusFactory().getInscriptionView(statusView,false, this@CandidateOfferDetailFragment, context!!)
                    ?.also {
                        it.setOnClickListener(this)
                        setOverlappedImageContentWithAnimation(it)
                    }
        }
    }

    private fun onCarouselItemClicked(position : Int) {
        // With no adapter yet, or an item without a non-empty id, the click is ignored. Otherwise
        // the related offer id goes to the presenter.
        val relatedOffer : CJOffer? = carouselAdapter?.getItem(position)
        relatedOffer?.offerId?.takeIf { offerId -> TextUtils.isNotEmpty(offerId)}?.let { presenter?.onCompanyOfferClicked(it) }
    }

    //endregion
}
