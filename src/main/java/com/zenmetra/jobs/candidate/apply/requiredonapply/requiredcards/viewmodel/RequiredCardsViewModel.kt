package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.OfferDataInterstitial
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * What the steps of one application share: the offer applied to, and the experience that its required cards saved.
 */
class RequiredCardsViewModel : ViewModel() {
    /**
     * Observers in every step see the same offer.
     */
    val offerData = MutableLiveData<OfferDataInterstitial?>()
    /**
     * Null when no experience has been saved.
     */
    val experienceData = MutableLiveData<CJNewExperience?>()
}
