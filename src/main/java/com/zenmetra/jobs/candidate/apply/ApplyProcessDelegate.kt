/*
 * Drives an application for a fragment that also implements ApplyProcessView. onOfferApplyClicked
 * checks the candidate's number of experiences and waits for a ContinueApplyingEvent when the
 * result is -1. showRequiredOnApply then fetches the offer's required screens and flash questions.
 * With screens, it opens RequiredOnApplyActivity and resumes in onActivityResult; without them, it
 * applies at once. apply calls the backend, stores the returned offer, updates the view and sends
 * the collected flash answers. applyingOfferId and quickApplyUrl carry state between these steps.
 */
package com.zenmetra.jobs.candidate.apply

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyActivity
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.interactor.SendFlashQuestionsInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionsManager
import com.zenmetra.jobs.candidate.apply.requiredonapply.interactor.FilterInterstitialOnApplyConfigInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.interactor.GetInterstitialOnApplyConfigInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.OfferDataInterstitial
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.NumberExperiencesActivity
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor.GetCandidateNumberOfExperiencesInteractor
import com.zenmetra.jobs.candidate.profile.UserEditProfileActivity
import com.zenmetra.jobs.candidate.profile.UserProfileActivity
import com.zenmetra.jobs.candidate.wall.usecase.GetOfferViewFromOfferIdInteractor
import com.zenmetra.jobs.common.WebViewActivity
import com.zenmetra.jobs.common.events.ContinueApplyingEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Subscription

/**
 * Runs a candidate's application to an offer for the screen that hosts it (a fragment that is an
 * ApplyProcessView): the steps before it (the number of experiences on a first apply, then the
 * screens the offer requires), then the application on the backend, the flash answers sent with its
 * inscription, then what the screen shows of it.
 */
class ApplyProcessDelegate(private val fragment: Fragment, private val presenter: BaseApplyPresenter,
                           private val userId: String?, private val installationId: String) {

    /**
     * The cast fails at construction if the fragment is not an ApplyProcessView.
     */
    private val view = fragment as ApplyProcessView
    /**
     * Kept so that onActivityResult can resume when its caller passes no offer id.
     */
    private var applyingOfferId: String? = null
    /**
     * Holds the first web-view requirement's url. It is reset on a config error and handed to the
     * success transition.
     */
    private var quickApplyUrl: String? = null
    /**
     * The pending wait for ContinueApplyingEvent. It is replaced or dropped so that only one wait
     * is live.
     */
    private var continueApplying: Subscription? = null

    fun onResume() {
    }

    fun onOfferApplyClicked(offerId: String, title: String) {
        EventsTracker.sendApplyStarted(offerId, userId, installationId)
        view.startApplicationProcess(offerId)
        applyingOfferId = offerId
        GetCandidateNumberOfExperiencesInteractor().execute(object : BaseSubscriber<Int>() {
            override fun onNext(numberOfExperiences: Int?) {
                // Any result other than -1, null included, skips the experiences screen and goes
                // straight to the offer's requirements.
                if (numberOfExperiences != -1) return showRequiredOnApply(offerId, title)
                // Asked once: the answer (or the experiences flow after it) continues the application.
                continueApplying?.unsubscribe()
                continueApplying = RxBus.getInstance().register(ContinueApplyingEvent::class.java) {
                    // The subscription ends itself on the first event, so a later
                    // ContinueApplyingEvent does not restart this application.
                    continueApplying?.unsubscribe()
                    showRequiredOnApply(offerId, title)
                }
                // With no activity attached the screen is not opened, but the wait stays
                // registered.
                fragment.activity?.let { fragment.startActivity(NumberExperiencesActivity.createIntent(it)) }
            }
        })
    }

    /** The screens the offer requires before the application, if any; a quick-apply page opens after it. */
    private fun showRequiredOnApply(offerId: String, title: String) {
        val activity = fragment.activity ?: return
        FilterInterstitialOnApplyConfigInteractor(activity, GetInterstitialOnApplyConfigInteractor()).execute(offerId,
                object : BaseSubscriber<Pair<List<InterstitialOnApplyScreen>, List<FlashQuestion>>>() {
                    override fun onNext(requirements: Pair<List<InterstitialOnApplyScreen>, List<FlashQuestion>>) {
                        // Web-view entries supply the quick-apply page and the rest become steps.
                        // For example, one web view plus two other screens give a url and two
                        // steps. A lone web view gives the url and an immediate apply.
                        val (webViews, screens) = requirements.first.partition {
                            it.type == FilterInterstitialOnApplyConfigInteractor.ScreenType.SCREEN_TYPE_WEB_VIEW
                        }
                        quickApplyUrl = webViews.firstOrNull()?.url
                        if (screens.isEmpty()) return apply(offerId)
                        // The steps show the offer's company as the wall or the detail stored it, when it did.
                        GetOfferViewFromOfferIdInteractor().execute(offerId, object : BaseSubscriber<CJOfferView>() {
                            override fun onNext(offer: CJOfferView?) = showSteps(offer)

                            override fun onError(e: Throwable) {
                                showSteps(null)
                            }

                            private fun showSteps(offer: CJOfferView?) {
                                val offerData = OfferDataInterstitial(offerId, title, offer?.companyPictureUrl, offer?.companyName)
                                // The result reaches this class only through onActivityResult
                                // below, called with REQUEST_REQUIRED_ON_APPLY.
                                fragment.startActivityForResult(RequiredOnApplyActivity.createIntent(activity, offerData,
                                        ArrayList(screens), ArrayList(requirements.second)), REQUEST_REQUIRED_ON_APPLY)
                            }
                        })
                    }

                    // No requirements (or none to be had): the application goes on without steps.
                    override fun onError(e: Throwable) {
                        quickApplyUrl = null
                        apply(offerId)
                    }
                })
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
                // If the view can no longer be touched, or the backend returned no offer, nothing
                // happens and the flash answers stay in FlashQuestionsManager.
                if (!presenter.isSafeManipulateView() || offer == null) return
                val offerView = CJOfferView.create(offer).apply { saveToLocal(LocalStorageError()) }
                view.stopApplicationProcess()
                view.updateInscriptionStatusView(offerView)
                view.showApplicationSuccessTransition(offerView, offerId, quickApplyUrl)
                sendFlashAnswers(offer.inscriptionId)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                // A null message from the backend is shown as empty text.
                if (presenter.isSafeManipulateView()) view.showApplicationError(errorMessage.orEmpty())
            }
        })
    }

    /** The answers to the offer's flash questions go to the corner bot with the new inscription. */
    private fun sendFlashAnswers(inscriptionId: String?) {
        // The answers are copied and then cleared from the shared manager, so they are dropped
        // even when there is no inscription id to send them with.
        val answers = ArrayList(FlashQuestionsManager.fqResponses)
        FlashQuestionsManager.clearFqResponses()
        if (inscriptionId == null || answers.isEmpty()) return
        // The empty subscriber ignores both the result and any error.
        SendFlashQuestionsInteractor(inscriptionId).execute(answers, BaseSubscriber<Boolean>())
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, offerId: String?) {
        if (requestCode != REQUEST_REQUIRED_ON_APPLY) return
        // The caller's offer id wins, then the one stored on the apply click. With neither, the
        // result is ignored.
        val applying = offerId ?: applyingOfferId ?: return
        // Any result other than RESULT_OK, such as the user backing out, ends the process without
        // applying.
        if (resultCode == Activity.RESULT_OK) apply(applying) else view.stopApplicationProcess()
    }

    fun navigateToCandidateProfile() {
        fragment.startActivity(Intent(fragment.activity, UserProfileActivity::class.java))
    }

    /** The candidate's phone is given on the profile's header form. */
    fun launchPhoneVerificationActivity(offerId: String, context: Context) {
        fragment.startActivity(Intent(context, UserEditProfileActivity::class.java))
    }

    companion object {
        /**
         * The same request code is used by startActivityForResult and checked in onActivityResult,
         * so it must not match the fragment's other request codes.
         */
        const val REQUEST_REQUIRED_ON_APPLY = 1410
    }
}
