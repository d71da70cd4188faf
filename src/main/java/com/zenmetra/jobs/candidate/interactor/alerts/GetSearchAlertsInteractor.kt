/*
 * Wraps the callback-based SearchAlertService in an Observable. Subscribing starts the request,
 * which emits the alert list on success; on failure only the service's message is passed on.
 */
package com.zenmetra.jobs.candidate.interactor.alerts

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.candidate.search.alert.SearchAlertService
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

/** The candidate's saved search alerts, from the backend. */
class GetSearchAlertsInteractor : ReactiveInteractorArgumentless<List<SearchAlertEntity>>() {

    /**
     * Observable.create does nothing until subscribed, so each subscription makes its own request.
     */
    override fun buildInteractorObservable(): Observable<List<SearchAlertEntity>> = Observable.create { subscriber ->
        SearchAlertService.getInstance().getSearchAlerts(object : ServiceCallbackTyped<List<SearchAlertEntity>> {
            override fun onServiceResult(response: List<SearchAlertEntity>) = returnResult(subscriber, response)

            override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
        })
    }
}
