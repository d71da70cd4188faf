package com.zenmetra.jobs.candidate.apply

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.candidate.profile.UserEditProfileActivity
import com.zenmetra.jobs.candidate.profile.UserProfileActivity
import com.zenmetra.jobs.common.WebViewActivity
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped

/**
 * Runs a candidate's application to an offer for the screen that hosts it (a fragment that is an
 * ApplyProcessView): the steps before it, then the application on the backend, then what the screen
 * shows of it.
 */
class ApplyProcessDelegate(private val fragment: Fragment, private val presenter: BaseApplyPresenter,
                           private val userId: String?, private val installationId: String) {

    private val view = fragment as ApplyProcessView

    fun onResume() {
    }

    fun onOfferApplyClicked(offerId: String, title: String) {
        EventsTracker.sendApplyStarted(offerId, userId, installationId)
        view.startApplicationProcess(offerId)
        apply(offerId)
    }

    /** An external offer is applied to on its own page. */
    fun onExternalOfferApplyClicked(offerId: String, externalLink: String, title: String) {
        EventsTracker.sendApplyStarted(offerId, userId, installationId)
        goToExternalOffer(offerId, externalLink, title)
    }

    fun goToExternalOffer(offerId: String, externalLink: String, title: String) {
        fragment.activity?.let { fragment.startActivity(WebViewActivity.createIntent(it, title, externalLink)) }
    }

    private fun apply(offerId: String) {
        OfferService.getInstance().applyToOffer(offerId, object : ServiceCallbackTyped<CJOffer> {
            override fun onServiceResult(offer: CJOffer?) {
                if (!presenter.isSafeManipulateView() || offer == null) return
                val offerView = CJOfferView.create(offer).apply { saveToLocal(LocalStorageError()) }
                view.stopApplicationProcess()
                view.updateInscriptionStatusView(offerView)
                view.showApplicationSuccessTransition(offerView, offerId, null)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (presenter.isSafeManipulateView()) view.showApplicationError(errorMessage.orEmpty())
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, offerId: String?) {
    }

    fun navigateToCandidateProfile() {
        fragment.startActivity(Intent(fragment.activity, UserProfileActivity::class.java))
    }

    /** The candidate's phone is given on the profile's header form. */
    fun launchPhoneVerificationActivity(offerId: String, context: Context) {
        fragment.startActivity(Intent(context, UserEditProfileActivity::class.java))
    }
}
