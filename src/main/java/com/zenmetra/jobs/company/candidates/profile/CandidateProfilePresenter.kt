/*
 * loadCandidate starts two loads at once: the candidate fills the view and is kept for the chat
 * and menu actions, while the offer is only kept for the way back. Each candidate action waits on
 * that load: before it, chat, report and other applications do nothing. Chat first counts the
 * company's active services; posting from the dialog reaches the main screen over RxBus.
 */
package com.zenmetra.jobs.company.candidates.profile

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData
import com.zenmetra.jobs.common.entities.CandidateEntity
import com.zenmetra.jobs.common.events.OfferPostEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.company.candidates.profile.interactors.GetCandidateByIdAndOfferInteractor
import com.zenmetra.jobs.company.interactor.GetNumberActiveServicesInteractor

/**
 * Loads the recommended candidate (the link's offer, candidate and hash) and the offer; chat needs an active offer of
 * the company, else the dialog offers to publish one; back leads to the offer's recommended candidates.
 */
class CandidateProfilePresenter(
    private val view: CandidateProfileView,
    private val getCandidate: GetCandidateByIdAndOfferInteractor,
    private val getOffer: GetOfferByIdInteractor,
    private val getNumberActiveServices: GetNumberActiveServicesInteractor
) : BasePresenter() {

    private var candidate: CandidateEntity? = null
    private var offer: CJOffer? = null

    override fun getView(): CandidateProfileView = view

    fun loadCandidate(offerId: String, userId: String, hash: String) {
        addSubscription(getCandidate.execute(GetCandidateByIdAndOfferInteractor.Params(offerId, userId, hash), object : BaseSubscriber<CandidateEntity>() {
            override fun onNext(loaded: CandidateEntity) {
                if (!isSafeManipulateView()) return
                // Kept only while the view is there, so a late answer leaves the actions inert.
                candidate = loaded
                view.updateHeaderView(CandidateHeaderProfileData(loaded))
                // A missing experience count shows as 0; null or empty languages or studies count
                // as none.
                view.updateHeaderSummaryView(loaded.totalExperienceMonths ?: 0, !loaded.languages.isNullOrEmpty(), !loaded.studies.isNullOrEmpty())
                view.fillExperiences(loaded.experiences)
                view.fillStudies(loaded.studies)
                view.fillLanguages(loaded.languages)
                view.setUpOptionsMenu(loaded)
            }

            override fun onError(e: Throwable?) {
                if (isSafeManipulateView()) view.showErrorMessage(R.string.error_loading_candidate)
            }
        }))
        // Errors are left to BaseSubscriber; offer then stays null.
        addSubscription(getOffer.execute(offerId, object : BaseSubscriber<CJOffer>() {
            override fun onNext(loaded: CJOffer) {
                offer = loaded
            }
        }))
    }

    fun onChatButtonClicked() {
        // Does nothing until the candidate has loaded.
        val candidateId = candidate?.id ?: return
        addSubscription(getNumberActiveServices.execute(object : BaseSubscriber<Int>() {
            override fun onNext(active: Int) {
                if (!isSafeManipulateView()) return
                // Any count above zero opens the chat; zero shows the dialog offering to publish.
                if (active > 0) view.navigateToChat(candidateId) else view.showNoActiveOffersDialog()
            }
        }))
    }

    /** Publishing: the main screen selects its publish page, and this screen closes. */
    fun onChatOfferDialogPostClicked() {
        RxBus.getInstance().post(OfferPostEvent(true))
        view.finishView()
    }

    /**
     * offer is still null if its load hasn't answered or has failed.
     */
    fun onNavigateBack() = view.finishViewAndLaunchRecommendedList(offer)

    fun menuReportOptionClicked() {
        candidate?.let { view.showReportProblemDialog(it.id) }
    }

    fun menuOtherApplicationsOptionClicked() {
        candidate?.let { view.navigateToOtherApplications(it.id, it.firstName) }
    }
}
