/*
 * The cache lives in companion fields, so every instance shares it. It is tied to the user id read
 * when the observable is built. The cloud function's map is turned into a CJSubscription through
 * Gson, and only a successful answer replaces the cache.
 */
package com.zenmetra.jobs.company.interactor

import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseUser
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.subscription.CJSubscription
import rx.Observable

/**
 * The current company's subscription and consumption, as the backend computes it. Without forceRefresh the last one
 * fetched for the same user in this run is reused.
 */
class GetAccountingInfoInteractor(private val forceRefresh: Boolean) : ReactiveInteractorArgumentless<CJSubscription>() {

    override fun buildInteractorObservable(): Observable<CJSubscription> {
        val userId = ParseUser.getCurrentUser()?.objectId
        val cached = lastSubscription
        // The user check means that after another login, the previous user's subscription is not
        // returned.
        if (!forceRefresh && cached != null && lastUserId == userId) return Observable.just(cached)

        return Observable.create { subscriber ->
            ParseCloud.callFunctionInBackground("getAccountingInfo", HashMap<String, Any>(),
                    FunctionCallback<Map<String, Any>> { result, e ->
                        if (e != null || result == null) {
                            // A null result with no exception also counts as an error; its message
                            // is then null.
                            returnError(subscriber, e?.message)
                        } else {
                            val gson = Gson()
                            // The map goes to a JSON tree and then to the class, so its keys must
                            // match CJSubscription's Gson field names.
                            val subscription = gson.fromJson(gson.toJsonTree(result), CJSubscription::class.java)
                            // userId was captured when the observable was built, not when the
                            // answer arrives.
                            lastUserId = userId
                            lastSubscription = subscription
                            returnResult(subscriber, subscription)
                        }
                    })
        }
    }

    companion object {
        private var lastUserId: String? = null
        private var lastSubscription: CJSubscription? = null
    }
}
