package com.zenmetra.jobs.company.offer.offershome.view

import com.zenmetra.jobs.common.utils.InscriptionUtils

/**
 * An offer card of the offers home, as its presenter drives it.
 */
interface ICustomHomeOfferView {
    fun navigateToCompanyOfferDetail()
    /**
     * listType selects the pending, preselected or recommended list.
     */
    fun navigateToCandidateListPerOffer(listType: InscriptionUtils.ListType)
    fun navigateToChatsListPerOffer()
    /**
     * The pop-over explains the recommended candidates before the user leaves the card.
     */
    fun showCustomRecommendedCandidatesPopOver()
    fun redirectToEditOffer()
    fun showPopupCloseOfferConfirmation()
    fun redirectToDuplicateOffer()
    fun renewOffer()
}
