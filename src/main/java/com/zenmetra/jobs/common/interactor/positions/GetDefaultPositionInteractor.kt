package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.Query
import com.zenmetra.jobs.common.model.position.CJPosition
import rx.Observable
import rx.Subscriber

/**
 * This class is responsible for getting the default position. The default position is the first one, sorted by order,
 * among the positions stored locally without a country.
 * If it is not found in the local storage, fetches the positions from the server and tries to get the default again.
 */
class GetDefaultPositionInteractor : ReactiveInteractorArgumentless<CJPosition>() {

    /**
     * Instance of [FetchPositionsInteractor] to fetch positions if the default one is not registered locally.
     */
    private val fetchPositionsInteractor = FetchPositionsInteractor()

    /**
     * Searches the default position in the local database.
     * @return the default position.
     */
    override fun buildInteractorObservable(): Observable<CJPosition> {
        // The first search may fetch from the server once if the local lookup fails.
        return Observable.create<CJPosition> { subscriber ->
            searchDefaultPosition(subscriber, true)
        }
    }

    /**
     * Searches locally the positions without a country, sorted by order.
     * If the list is not empty and there have been no errors, notifies the first one object to the subscriber,
     * otherwise fetches the positions from the server if allowed, or returns an error.
     * @param subscriber to notify if the search of the default one has ended successfully.
     * @param canFetch indicates whether or not positions can be fetch from the server.
     */
    private fun searchDefaultPosition(subscriber : Subscriber<in CJPosition>, canFetch : Boolean) {
        // The storage layer fills this error object; a code other than 0 means the query failed.
        val error = LocalStorageError()
        val query = CJRealmQueryBuilder(CJPosition::class.java).isEmpty("country").buildQuery()
        // Sorting ascending by order makes first() the lowest order value among positions without
        // a country.
        val positionsList = CJLocalStorageLayer.getInstance().executeQuerySorted(query, CJPosition::class.java, CJPosition::order.name, Query.Sort.ASC, error)
        val defaultPosition = if (positionsList != null && positionsList.isNotEmpty()) positionsList.first() else null
        // A position found alongside a non-zero error code is not trusted, so this falls through
        // to fetch or fail.
        if (defaultPosition != null && error.code == 0) {
            returnResult(subscriber, defaultPosition)
        } else if (canFetch) {
            // The retry passes canFetch as false, so there is at most one server fetch per
            // subscription and no loop.
            fetchPositions(subscriber)
        } else {
            returnError(subscriber, "Default position not found")
        }
    }

    /**
     * Fetches the positions calling [FetchPositionsInteractor] and then tries again to get the default one.
     * @param subscriber is notified with the default position or with an error notification.
     */
    private fun fetchPositions(subscriber : Subscriber<in CJPosition>) {
        fetchPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                // The fetched list is ignored because the result is read back from the local
                // database with the same query.
                searchDefaultPosition(subscriber, false)
            }

            // The cause of the fetch failure is replaced with a fixed message.
            override fun onError(e: Throwable?) {
                returnError(subscriber, "Unable to load positions")
            }
        })
    }
}
