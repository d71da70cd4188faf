/*
 * Declares what the candidate's offer detail screen must do when its presenter and the apply
 * process call it: fill in the offer and company parts, add detail rows, show or hide the related
 * offers carousel, animate the apply button, show dialogs and messages, and move to other screens.
 * As an ApplyProcessView it also takes the calls that interface declares. Many text parameters are
 * nullable, so the screen receives absent values as they are and decides how to show them.
 */
package com.zenmetra.jobs.candidate.offer.detail

import com.zenmetra.jobs.candidate.apply.ApplyProcessView
import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.model.view.offer.StatusView

/**
 * The candidate's offer detail, as its presenter and the apply process drive it.
 */
interface CandidateOfferDetailView : ApplyProcessView {
    fun setOfferView(offerView: CJOfferView)
    fun setOfferPicture(pictureUrl: String)
    fun setOfferStatusView(statusView: StatusView)
    fun setOfferTitle(title: String?)
    fun setOfferLocation(locationString: String?, distanceToShow: String?)
    fun setOfferDescription(description: String?)
    fun setOfferPostedDate(postedAtDisplayText: String?)
    fun setCompanyLastSeenInscription(lastSeenDisplayText: String?)
    fun setCompanyVerified(isVerified: Boolean)
    fun setCompanyName(companyName: String?)
    fun setCompanyPicture(companyPictureUrl: String)
    fun setCompanyLastConnection(lastConnection: String?)
    fun hideCompanyLastConnection()
    fun setupApplyButton(visible: Boolean, text: String)
    /**
     * The row text may be null here, while the immediate incorporation row below always takes a
     * non-null text.
     */
    fun addOfferDetailsRow(title: String, text: String?)
    fun addOfferImmediateIncorporationRow(title: String, text: String)
    fun showCarouselLoading()
    fun hideCarouselLoading()
    fun showRelatedOffersCarousel(offers: List<CJOffer>)
    fun hideRelatedOffersCarousel()
    fun updateMenuItemTitle(isOfferEnabled: Boolean)
    fun showVerifiedCompanyNotification()
    fun showFullScreenMap()
    fun navigateTo()
    fun navigateToOfferDetail(offerId: String)
    fun navigateToCompanyDetail(offerId: String)
    fun navigateToWelcomeActivity()
    fun navigateToCandidateProfile()
    fun showReportProblem()
    fun showReportSent()
    fun showSomethingWentWrongMessage()
    fun openAppDetailsSettingsScreen()
    fun showEnablePushNotificationsDialog(text: Int)
    fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double,
                                    applyToFarAwayOfferListener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener)
    /**
     * This overload carries the offer id; the one below takes none.
     */
    fun launchPhoneVerificationActivity(offerId: String)
    fun launchPhoneVerificationActivity()
    fun startApplyButtonAnimation()
    fun stopApplyButtonAnimation()
    /**
     * All three arguments are non-null Strings.
     */
    fun goToExternalOffer(offerId: String, externalLink: String, title: String)
}
