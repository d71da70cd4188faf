/*
 * Loads an offer's channel list by calling a Parse cloud function on each subscription with the
 * offer id as parameter. The untyped result is cast to a list of ParseObject and emitted.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.query.CloudQuery
import com.parse.FunctionCallback
import com.parse.ParseObject
import rx.Observable
import rx.Subscriber

class GetCompanyOfferChannelListInteractor : ReactiveInteractor<List<ParseObject>, String>() {

    override fun buildInteractorObservable(offerId: String): Observable<List<ParseObject>> {
        return Observable.create<List<ParseObject>> { subscriber ->
            getChannelsFromCloud(subscriber, offerId)
        }
    }

    private fun getChannelsFromCloud(subscriber: Subscriber<in List<ParseObject>>, offerId: String) {
        CloudQuery("getChannelListForLoggedUserWithoutArchived")
                .withLoadedObjects(false)
                .addParam("offerId", offerId)
                .execute(FunctionCallback<Any> { o, _ ->
                    if (o == null) {
                        // The callback's exception argument is ignored, so a cloud failure arrives
                        // here only as a null result with this fixed message.
                        returnError(subscriber, "Something is null")
                    } else {
                        // The untyped cloud result is cast to List<ParseObject> before being
                        // emitted.
                        returnResult(subscriber, o as List<ParseObject>)
                    }

                })
    }
}
