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
    /**
     * Off by default, so a stored user is returned without a network call.
     */
    private var forceRefetch = false

    /** With true, the next loads fetch the user from the backend, falling back to the stored one when that fails. */
    fun forceRefetchWithFallbackMode(force: Boolean) {
        forceRefetch = force
    }

    override fun buildInteractorObservable(): Observable<CJCurrentUser?> = Observable.create { subscriber ->
        val stored = CJLocalStorageLayer.getInstance().findAllObjects(CJCurrentUser::class.java, LocalStorageError())
        when {
            // Without a Parse session nobody is logged in, whatever is still stored.
            ParseUser.getCurrentUser() == null -> returnResult(subscriber, null)
            !forceRefetch && !stored.isNullOrEmpty() -> returnResult(subscriber, stored[0])
            else -> CJCurrentUser.fetchCurrentUser(object : ServiceResultCallback {
                override fun onServiceResult(result: ServiceResult) = returnResult(subscriber, result.data as CJCurrentUser)

                override fun onServiceError(error: ServiceError) =
                    if (!stored.isNullOrEmpty()) returnResult(subscriber, stored[0]) else returnError(subscriber, error.message)
            })
        }
    }
}
