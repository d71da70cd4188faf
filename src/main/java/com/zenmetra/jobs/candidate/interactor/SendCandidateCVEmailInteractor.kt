/*
 * Sends a CV-email event through EventsTracker, then emits true; the event fires while the stream
 * is built, not on subscription.
 */
package com.zenmetra.jobs.candidate.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import rx.Observable

class SendCandidateCVEmailInteractor : ReactiveInteractor<Boolean?, String?>() {

    override fun buildInteractorObservable(requestData: String?): Observable<Boolean?> {
        // A null request string throws here, before any stream exists.
        EventsTracker.sendCVEmailEvent(requestData!!)
        return Observable.just(true)
    }

}
