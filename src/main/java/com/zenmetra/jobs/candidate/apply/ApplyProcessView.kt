package com.zenmetra.jobs.candidate.apply

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView

/**
 * A screen that applies to offers through ApplyProcessDelegate: what it shows while and after applying.
 */
interface ApplyProcessView : BaseView {
    fun startApplicationProcess(offerId: String)
    fun stopApplicationProcess()
    fun showApplicationError(errorMessage: String)
    /**
     * candidateOfferView and interstitialWebView may be null; the offerId is always given.
     */
    fun showApplicationSuccessTransition(candidateOfferView: IOfferWallView?, offerId: String, interstitialWebView: String?)
    fun updateInscriptionStatusView(offerWallView: IOfferWallView?)
}
