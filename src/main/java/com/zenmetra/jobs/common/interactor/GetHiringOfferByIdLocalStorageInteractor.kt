/*
 * Reads one hiring offer from local storage by its primary key and emits it, or emits an error
 * carrying the storage layer's message.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import rx.Observable

class GetHiringOfferByIdLocalStorageInteractor : ReactiveInteractor<CJHiringOffer, String>() {

    override fun buildInteractorObservable(hiringOfferId: String): Observable<CJHiringOffer> {
        return Observable.create { subscriber ->
            val error = LocalStorageError()
            // The safe cast yields null when the lookup finds nothing, which counts as an error.
            val offer = CJLocalStorageLayer.getInstance().recoverWithPrimaryKey(SharedConstants.OBJECT_PRIMARY_KEY, hiringOfferId, CJHiringOffer::class.java, error) as? CJHiringOffer
            // Success needs both a zero error code and a non-null offer. A record that is missing
            // or of another type still takes the error branch when the code is 0, with whatever
            // message the error object holds.
            if(error.code == 0 && offer != null) {
                returnResult(subscriber, offer)
            }else {
                returnError(subscriber, error.message)
            }
        }
    }
}
