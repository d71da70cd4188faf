package com.zenmetra.jobs.common.interactor

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import rx.Observable

/**
 * Emits the device's advertising id from Google Play services, or an error when they cannot give
 * it (no Play services, or an id is not available).
 * @property context the context this interactor was created with.
 */
class GetAdvertisingIdInteractor(val context: Context) : ReactiveInteractorArgumentless<String>() {

    override fun buildInteractorObservable(): Observable<String> {
        return Observable.create { subscriber ->
            try {
                // getAdvertisingIdInfo blocks and will not run on the main thread, so this must be
                // subscribed on a background scheduler.
                val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                if (advertisingId != null) returnResult(subscriber, advertisingId) else returnError(subscriber, "No advertising id")
            } catch (e: Exception) {
                // An exception with no message is reported by its class name.
                returnError(subscriber, e.message ?: e.javaClass.simpleName)
            }
        }
    }
}
