/*
 * Loads one offer from local storage by its offer primary key and emits it. On failure it also
 * records a ParseException with Crashlytics before emitting the storage error message.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import rx.Observable

class GetOfferByIdLocalStorageInteractor : ReactiveInteractor<CJOffer, String>() {

    override fun buildInteractorObservable(offerId: String): Observable<CJOffer> {
        return Observable.create { subscriber ->
            val error = LocalStorageError()
            // A null result passes this cast, while an object of another type would throw.
            val offer = CJLocalStorageLayer.getInstance().recoverWithPrimaryKey(SharedConstants.OFFER_PRIMARY_KEY, offerId, CJOffer::class.java, error) as CJOffer?
            if(error.code == 0 && offer != null) {
                returnResult(subscriber, offer)
            }else {
                // The exception text combines the offer id, the storage error code and the
                // message, so the recorded report identifies which lookup failed. The
                // ParseException code is always 0.
                val parseException = ParseException(0, "[GET OFFER BY ID --> " + offerId + " IN REALM ERROR " + error.code + " - " + error.message + "]")
                FirebaseCrashlytics.getInstance().recordException(parseException)
                returnError(subscriber, error.message)
            }
        }
    }
}
