package com.zenmetra.jobs.common.currentuser.interactor

import android.content.Context
import com.parse.ParseUser
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import rx.Observable

/**
 * The logged-in user from local storage, fetched from the backend when it is not stored yet;
 * null when nobody is logged in.
 */
class GetCurrentUserInteractor(val context: Context) : ReactiveInteractorArgumentless<CJCurrentUser?>() {

    override fun buildInteractorObservable(): Observable<CJCurrentUser?> = Observable.create { subscriber ->
        val stored = CJLocalStorageLayer.getInstance().findAllObjects(CJCurrentUser::class.java, LocalStorageError())
        when {
            ParseUser.getCurrentUser() == null -> returnResult(subscriber, null)
            !stored.isNullOrEmpty() -> returnResult(subscriber, stored[0])
            else -> CJCurrentUser.fetchCurrentUser(object : ServiceResultCallback {
                override fun onServiceResult(result: ServiceResult) = returnResult(subscriber, result.data as CJCurrentUser)

                override fun onServiceError(error: ServiceError) = returnError(subscriber, error.message)
            })
        }
    }
}
