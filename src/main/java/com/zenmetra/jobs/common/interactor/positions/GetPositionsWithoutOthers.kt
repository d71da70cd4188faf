/*
 * Gives a list of positions for every supported locale country with the last row of each country
 * left out, reading them from local storage and first refreshing that storage when
 * PositionsInteractorUtils reports the data as outdated. The observable branches once on that
 * check. Stale data goes through FetchPositionsInteractor, and once that emits, the list is still
 * read back from local storage rather than taken from the fetch. Either path ends in one result or
 * one error on the same subscriber.
 */
package com.zenmetra.jobs.common.interactor.positions

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJAbstractQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.Query
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.utils.LocationUtils

import rx.Observable
import rx.Subscriber

class GetPositionsWithoutOthers(val context: Context) : ReactiveInteractorArgumentless<List<CJPosition>>() {

    private val fetchPositionsInteractor = FetchPositionsInteractor()

    override fun buildInteractorObservable(): Observable<List<CJPosition>> {
        // The outdated check runs each time a subscriber subscribes, not when the observable is
        // built.
        return Observable.create<List<CJPosition>> { subscriber ->
            if (PositionsInteractorUtils.arePositionsDataOutdated()) {
                fetchPositions(subscriber)
            } else {
                getPositionsFromLocal(subscriber)
            }
        }
    }

    private fun getPositionsFromLocal(subscriber: Subscriber<in List<CJPosition>>) {
        val localStorage = CJLocalStorageLayer.getInstance()
        val error = LocalStorageError()
        val totalPositions = ArrayList<CJPosition>()
        // Countries are queried in the order of the supported-locale list, so the combined list is
        // grouped by country in that order.
        for (supportedLocaleCountry in LocationUtils.getInstance().listOfSupportedLocales) {
            setupPositionsQueryForLocale(supportedLocaleCountry, localStorage, error, totalPositions)
        }
        // Example: two countries with 4 and 1 stored rows give 3 + 0 = 3 positions; if every
        // country gives none, the subscriber gets an error.
        if (!totalPositions.isEmpty()) {
            returnResult(subscriber, totalPositions)
        } else {
            returnError(subscriber, "Error")
        }
    }

    private fun setupPositionsQueryForLocale(supportedLocaleCountry: String, localStorageLayer: CJLocalStorageLayer, error: LocalStorageError, totalPositions: java.util.ArrayList<CJPosition>) {
        val query = CJRealmQueryBuilder<CJPosition>(CJPosition::class.java).equalToIgnoreCase("country", supportedLocaleCountry, Query.Case.INSENSITIVE).sortBy(Query.SortBy("order", Query.Sort.ASC))
        val positions = localStorageLayer.executeQuery<CJPosition>(query as CJAbstractQueryBuilder<CJPosition>, error)
        // Rows come sorted by ascending order, so dropLast(1) removes the last row after that
        // sort, and a country with a single row adds nothing.
        if (positions != null && !positions.isEmpty()) {
            // remove "others" position
            totalPositions.addAll(positions.dropLast(1))
        }
    }

    private fun fetchPositions(subscriber: Subscriber<in List<CJPosition>>) {

        fetchPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            // The fetched list is not used; only the local-storage read decides the result.
            override fun onNext(positions: List<CJPosition>) {
                getPositionsFromLocal(subscriber)
            }

            override fun onError(e: Throwable) {
                returnError(subscriber, "Error")
            }
        })
    }
}
