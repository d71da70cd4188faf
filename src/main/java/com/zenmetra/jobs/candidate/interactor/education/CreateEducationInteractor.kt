/*
 * Saves a new education value for the signed-in user in two places: first on the remote Parse user
 * record, then on the locally stored current user once that update returns a result. The
 * Observable runs saveEducation for each subscriber. saveEducation hands the remote write to
 * UpdateParseValueInteractor and turns its callback into a single true value or an error message.
 */
package com.zenmetra.jobs.candidate.interactor.education

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.interactor.UpdateParseValueInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.parse.ParseObject
import com.parse.ParseUser
import rx.Observable
import rx.Subscriber

/**
 * Interactor that change the user's education [String] property.
 */
class CreateEducationInteractor : ReactiveInteractor<Boolean, String>() {
    private val updateParseValueInteractor = UpdateParseValueInteractor()

    override fun buildInteractorObservable(newEducation: String): Observable<Boolean> {
        return Observable.create {
            saveEducation(newEducation, it)
        }
    }

    private fun saveEducation(newEducation: String, subscriber: Subscriber<in Boolean>) {
        val parseObject: ParseObject = ParseUser.getCurrentUser()
        // The same "education" key is used for the remote field and, below, for the local
        // property, so the two copies stay under one name.
        val params = UpdateParseValueInteractor.Params(parseObject, "education", newEducation)
        updateParseValueInteractor.execute(params, object : BaseSubscriber<UpdateParseValueInteractor.Result>() {
            override fun onNext(result: UpdateParseValueInteractor.Result?) {
                // A null result counts as failure, so the local copy is changed only after the
                // remote write has produced a result.
                if (result != null) {
                    //finally, update local value as well
                    val cjUser = CJCurrentUser.getCurrentUser()
                    cjUser.setPropertyValue("education", newEducation)
                    // The local save reports problems through the LocalStorageError passed in,
                    // which is not read afterwards, so the result is true whatever the local save
                    // did.
                    cjUser.saveToLocal(LocalStorageError())

                    returnResult(subscriber, true)
                } else {
                    returnError(subscriber, "Cannot create education")
                }
            }

            override fun onError(e: Throwable?) {
                // Only the message of the remote failure is passed on, and it is null when the
                // throwable is null.
                returnError(subscriber, e?.message)
            }
        })
    }
}
