/*
 * Drives ExperienceView through interactors that run asynchronously, each request registered with
 * addSubscription on the base presenter. Loading fetches all of the candidate's experiences and
 * picks the one with the given id, then resolves its position name in a separate request. Saving
 * and deleting share one subscriber shape, onSaved. It hides the loading indicator and then either
 * reports success or closes the screen with an error.
 */
package com.zenmetra.jobs.candidate.experience.newexperience

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateNewExperienceInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.DeleteNewExperienceInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.UpdateNewExperienceInteractor
import com.zenmetra.jobs.common.interactor.positions.GetDefaultPositionInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionByIdInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsForCurrentUserInteractor
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper
import com.zenmetra.jobs.common.model.position.CJPosition
import org.koin.java.standalone.KoinJavaComponent.inject

/**
 * Creates, edits or deletes one experience of the candidate. An experience opened by its id is shown from its
 * stored copy, which the form edits apart from storage; a validated experience with no id is created, one with an
 * id is changed.
 */
class ExperiencePresenter(private val view: ExperienceView) : BasePresenter() {

    /**
     * Only the positions interactor comes from Koin; the others are built directly here.
     */
    private val getPositionsInteractor: GetPositionsForCurrentUserInteractor by inject(GetPositionsForCurrentUserInteractor::class.java)
    private val getNewExperiencesInteractor = GetNewExperiencesInteractor()
    private val getPositionByIdInteractor = GetPositionByIdInteractor()
    private val createNewExperienceInteractor = CreateNewExperienceInteractor(GetDefaultPositionInteractor())
    private val updateNewExperienceInteractor = UpdateNewExperienceInteractor()
    private val deleteNewExperienceInteractor = DeleteNewExperienceInteractor()

    override fun getView(): BaseView = view

    fun loadExperience(experienceId: String) {
        addSubscription(getNewExperiencesInteractor.execute(object : BaseSubscriber<List<CJNewExperience>>() {
            override fun onNext(experiences: List<CJNewExperience>) {
                // Lookup by objectId over the whole list. An id absent from it is handled like a
                // failed fetch: the screen closes with the error message.
                val stored = experiences.firstOrNull { it.objectId == experienceId }
                if (stored == null) {
                    view.finishViewError()
                    return
                }
                view.showExperience(CJNewExperienceRealmWrapper.copyOf(stored))
                // A stored experience without a positionId shows no position.
                stored.positionId?.let { showPosition(it) }
            }

            override fun onError(e: Throwable) = view.finishViewError()
        }))
    }

    private fun showPosition(positionId: String) {
        addSubscription(getPositionByIdInteractor.execute(positionId, object : BaseSubscriber<CJPosition>() {
            override fun onNext(position: CJPosition) {
                // isSafeManipulateView guards this late reply, which may arrive after the screen
                // has gone.
                if (isSafeManipulateView()) view.showPosition(KeyValuePair(position.objectId, position.name))
            }
        }))
    }

    fun onPositionClicked(currentPositionId: String) {
        addSubscription(getPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                // Example: positions A (id "1") and B (id "2") with currentPositionId "2" open the
                // list with B selected. The form passes "" when no position is set, which matches
                // no key, so nothing is preselected.
                val options = ArrayList(positions.map { KeyValuePair(it.objectId, it.name) })
                if (isSafeManipulateView()) view.navigateToPositionList(options.firstOrNull { it.key == currentPositionId }, options)
            }
        }))
    }

    fun onExperienceValidated(experience: CJNewExperience) {
        // Loading stays visible until one of onSaved's callbacks hides it.
        view.showLoading()
        if (experience.objectId == null) {
            addSubscription(createNewExperienceInteractor.execute(experience, onSaved { view.onAddExperience(it) }))
        } else {
            addSubscription(updateNewExperienceInteractor.execute(experience, onSaved { view.onEditExperience(it) }))
        }
    }

    fun onDeleteExperienceConfirmed(experienceId: String) {
        view.showLoading()
        // The delete result itself is ignored, so the Boolean type is given explicitly for
        // onSaved.
        addSubscription(deleteNewExperienceInteractor.execute(experienceId, onSaved<Boolean> { view.finishViewSuccess() }))
    }

    private fun <T> onSaved(onStored: (T) -> Unit) = object : BaseSubscriber<T>() {
        override fun onNext(stored: T) {
            view.hideLoading()
            onStored(stored)
        }

        // Every failure to create, update or delete ends in finishViewError, which shows the
        // message and leaves the screen.
        override fun onError(e: Throwable) {
            view.hideLoading()
            view.finishViewError()
        }
    }
}
