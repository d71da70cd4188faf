package com.zenmetra.jobs.common.interactor.positions

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.Query
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.utils.LocationUtils
import rx.Observable
import rx.Subscriber

/**
 * This class is used to get the positions related to country. If the stored ones are outdated, fetches them from the
 * server and then returns the filtered ones by country.
 * @property context the context this interactor was created with.
 */
class GetPositionsByCountryInteractor(val context : Context) : ReactiveInteractor<List<CJPosition>, String>() {

    /**
     * Instance of [FetchPositionsInteractor] used to fetch the positions if there are outdated.
     */
    private val fetchPositionsInteractor = FetchPositionsInteractor()

    /**
     * Gets all the positions that match the given country.
     * If the data of the existing positions (stored in local storage) are outdated, are fetched from the
     * server and then is filtered by the country.
     * @return a list with all the positions that match the given country.
     */
    override fun buildInteractorObservable(country : String): Observable<List<CJPosition>> {
        // Freshness is checked at subscription time, so an outdated cache is refreshed before
        // anything is returned.
        return Observable.create<List<CJPosition>> { subscriber ->
            if(PositionsInteractorUtils.arePositionsDataOutdated()) {
                // After the fetch, the result is still read back from local storage, which also
                // applies the country filter.
                fetchPositions(subscriber, country)
            } else {
                getPositionsByCountryFromLocal(subscriber, country)
            }
        }
    }

    /**
     * Gets the positions from the local database that match the given country. The result is notified to the subscriber.
     * @param subscriber is notified with the result of the search or with an error.
     * @param country to search the positions that match it.
     */
    private fun getPositionsByCountryFromLocal(subscriber : Subscriber<in List<CJPosition>>, country : String) {
        // Uses the given country if it is supported, otherwise falls back to "en".
        val queryCountry = if (LocationUtils.getInstance().isSupportedCountry(country)) country.toLowerCase() else "en"

        // Creates a query with the given country (case insensitive), ordered by order property, and then returns the
        // result if there is any.
        val query = CJRealmQueryBuilder(CJPosition::class.java)
            .equalToIgnoreCase(CJPosition::country.name, queryCountry, Query.Case.INSENSITIVE)
            .sortBy(Query.SortBy(CJPosition::order.name, Query.Sort.ASC))
        // The storage layer fills this error object, but only a null list counts as failure here.
        val error = LocalStorageError()
        // An empty list is returned as success, for example when a supported country has no stored
        // positions.
        val positionsList = CJLocalStorageLayer.getInstance().executeQuery(query, error)
        if (positionsList != null) {
            returnResult(subscriber, positionsList)
        } else {
            // A null list produces a generic error message.
            returnError(subscriber, "Error")
        }
    }

    /**
     * Fetches the positions calling [FetchPositionsInteractor] and then search the positions that match the given country.
     * @param subscriber is notified with a result containing all the positions that match the given country or with an
     * error notification.
     * @param country to search the positions that match it.
     */
    private fun fetchPositions(subscriber : Subscriber<in List<CJPosition>>, country: String) {
        // A fetch failure reports an error without falling back to stale local data.
        fetchPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                getPositionsByCountryFromLocal(subscriber, country)
            }

            // The cause of the failure is dropped.
            override fun onError(e: Throwable?) {
                returnError(subscriber, "Error")
            }
        })
    }
}
