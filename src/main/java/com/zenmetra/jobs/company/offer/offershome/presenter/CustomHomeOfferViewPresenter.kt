package com.zenmetra.jobs.company.offer.offershome.presenter

import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.company.offer.offershome.view.ICustomHomeOfferView

/**
 * Turns the taps on an offer card into where they lead: the picture and the blocked banner to the offer's detail,
 * the boxes to its pending or preselected candidates and its chats, the recommended summary to its recommended
 * candidates (the pictures first explain them), the menu to the offers home's actions.
 */
class CustomHomeOfferViewPresenter(private val view: ICustomHomeOfferView) {

    fun onCompanyOfferBlockedBannerClicked() = view.navigateToCompanyOfferDetail()

    /**
     * The picture leads to the same detail screen as the blocked banner.
     */
    fun onPicInfoClicked() = view.navigateToCompanyOfferDetail()

    fun onRecommendedTextSummaryClicked() = view.navigateToCandidateListPerOffer(InscriptionUtils.ListType.RECOMMENDED_BY_OFFER)

    /**
     * The pictures open an explanation instead of navigating. The text summary navigates.
     */
    fun onRecommendedPicturesSummaryClicked() = view.showCustomRecommendedCandidatesPopOver()

    fun onPreselectedBoxClicked() = view.navigateToCandidateListPerOffer(InscriptionUtils.ListType.PRESELECTED_BY_OFFER)

    fun onCandidatesBoxClicked() = view.navigateToCandidateListPerOffer(InscriptionUtils.ListType.PENDING_BY_OFFER)

    fun onChatBoxClicked() = view.navigateToChatsListPerOffer()

    fun onEditOfferMenuClicked() = view.redirectToEditOffer()

    /**
     * Closing asks for confirmation first. Renewing in onRenewOfferMenuClicked acts at once.
     */
    fun onCloseOfferMenuClicked() = view.showPopupCloseOfferConfirmation()

    fun onDuplicateOfferMenuClicked() = view.redirectToDuplicateOffer()

    fun onRenewOfferMenuClicked() = view.renewOffer()
}
