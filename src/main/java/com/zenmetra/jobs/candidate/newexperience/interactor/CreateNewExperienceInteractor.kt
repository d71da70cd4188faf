/*
 * Builds an Rx Observable around the creation. An experience that already names a position goes
 * straight to create. One without a position first waits for GetDefaultPositionInteractor and
 * takes that position's objectId. Both paths end in create, which hands the stored experience, or
 * the service's error message, to the subscriber.
 */
package com.zenmetra.jobs.candidate.newexperience.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.newexperience.NewExperienceService
import com.zenmetra.jobs.common.interactor.positions.GetDefaultPositionInteractor
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.utils.TextUtils
import rx.Observable
import rx.Subscriber

/**
 * Creates an experience of the candidate on the backend and answers it as stored (with its id). One without a
 * position gets the default position.
 */
class CreateNewExperienceInteractor(private val getDefaultPositionInteractor: GetDefaultPositionInteractor) :
    ReactiveInteractor<CJNewExperience, CJNewExperience>() {

    override fun buildInteractorObservable(experience: CJNewExperience): Observable<CJNewExperience> =
        Observable.create { subscriber ->
            if (TextUtils.isNotEmpty(experience.positionId)) {
                // TextUtils.isNotEmpty decides the path, so an empty id counts as missing, the
                // same as null.
                create(subscriber, experience)
            } else {
                getDefaultPositionInteractor.execute(object : BaseSubscriber<CJPosition>() {
                    override fun onNext(position: CJPosition) {
                        // This changes the caller's own experience object, so the object still
                        // holds the default position id after the call.
                        experience.positionId = position.objectId
                        create(subscriber, experience)
                    }

                    // If the default position fails, the stream ends with that error's message and
                    // no experience is sent to the backend.
                    override fun onError(e: Throwable?) = returnError(subscriber, e?.message)
                })
            }
        }

    private fun create(subscriber: Subscriber<in CJNewExperience>, experience: CJNewExperience) {
        NewExperienceService.getInstance().createExperience(object : ServiceCallbackTyped<CJNewExperience> {
            override fun onServiceResult(stored: CJNewExperience) = returnResult(subscriber, stored)

            // Only the message reaches the subscriber. The error code is not passed on.
            override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
        }, experience)
    }
}
