/*
 * Adapts the candidate profile presenter for the preview step of the apply flow. It starts the
 * parent in FromApplyCompletion mode and keeps the interstitial screen, which supplies the title,
 * subtitle and button strings. Profile-completion checks are switched off, and user-action events
 * are sent with the requiredOnApply tag instead of the parent's. Its view must also implement
 * InterstitialScreenBaseView to receive the texts.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.preview

import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfilePresenter
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfileView
import com.zenmetra.jobs.common.eventstracker.EventsTracker

class PreviewCandidateProfilePresenter(
    private val view: CandidateProfileView,
    private val screen: InterstitialOnApplyScreen
) : CandidateProfilePresenter(view, CandidateProfilePresenter.ProfileMode.FromApplyCompletion) {

    fun getScreen(): InterstitialOnApplyScreen {
        return screen
    }

    fun getViewValue(): CandidateProfileView {
        return view
    }

    /**
     * Only logs the send-button click for the given offer; the fragment does the navigation itself
     * after calling this.
     */
    fun onCTAClicked(offerId: String) {
        EventsTracker.sendRequiredOnApplyProfilePreviewEvent(
            offerId,
            "sendButton",
            "click"
        )
    }

    fun getCTAText(): String {
        return screen.buttonString ?: ""
    }

    /**
     * Missing strings become empty. A view that is not an InterstitialScreenBaseView receives
     * nothing.
     */
    fun onTitleViewsAdded() {
        if (view is InterstitialScreenBaseView) {
            val title = screen.titleString ?: ""
            val subtitle = screen.subtitleString ?: ""
            view.setTitleSubtitleText(TitleSubtitle(title, subtitle))
        }
    }

    override fun sendCandidateProfileUserActionedEvent(target: String, component: String) {
        EventsTracker.sendCandidateProfileUserActioned(
            target,
            component,
            "requiredOnApply"
        )
    }

    override fun checkProfileCompletion(params: CandidateProfilePresenter.ProfileCompletionParams?) {
        // Do Nothing
    }
}
