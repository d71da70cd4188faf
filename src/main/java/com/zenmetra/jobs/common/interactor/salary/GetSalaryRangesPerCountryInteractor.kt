/*
 * Serves the locally stored salary ranges for one country, optionally narrowed to one time unit,
 * as an Rx observable. Each subscription first checks whether stored ranges are stale. If they
 * are, it runs FetchSalaryRangesInteractor and, once that emits, reads local storage; otherwise it
 * reads local storage directly. Both paths end in the same query, so the emitted list always comes
 * from local storage, never from the fetch result.
 */
package com.zenmetra.jobs.common.interactor.salary

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.localstorage.query.CJRealmQueryBuilder
import com.zenmetra.jobs.common.localstorage.query.Query
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRange
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.LocationUtils
import com.zenmetra.jobs.common.utils.TextUtils

import java.util.Calendar

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

import rx.Observable
import rx.Subscriber

class GetSalaryRangesPerCountryInteractor(val context: Context) :
    ReactiveInteractor<List<CJSalaryRangeView>, GetSalaryRangesParams>(), KoinComponent {

    /**
     * Injected lazily through Koin and only read here for the last download timestamp.
     */
    private val storageManager: StorageManager by inject()
    private val fetchSalaryRangesInteractor = FetchSalaryRangesInteractor()

    /**
     * The staleness check runs inside create, so it is repeated for every subscription rather than
     * once when the observable is built.
     */
    override fun buildInteractorObservable(params: GetSalaryRangesParams): Observable<List<CJSalaryRangeView>> {
        return Observable.create { subscriber ->
            if (areSalaryRangesOutdated()) {
                fetchSalaryRanges(subscriber, params.country, params.timeUnit)
            } else {
                getSalaryRangesFromLocal(subscriber, params.country, params.timeUnit)
            }
        }
    }

    private fun getSalaryRangesFromLocal(
        subscriber: Subscriber<in List<CJSalaryRangeView>>,
        country: String,
        timeUnit: String?
    ) {
        // Countries that LocationUtils does not support are queried under the key "default", so
        // they read the rows stored under that key.
        val countryCode = if (LocationUtils.getInstance().isSupportedCountry(country)) {
            country.toLowerCase()
        } else {
            "default"
        }

        val cjLocalStorageLayer = CJLocalStorageLayer.getInstance()
        val queryBuilder = CJRealmQueryBuilder(CJSalaryRangeView::class.java)
            .equalToIgnoreCase("country", countryCode, Query.Case.INSENSITIVE)

        // A null or empty time unit adds no filter, so ranges of every unit for the country are
        // returned.
        if (TextUtils.isNotEmpty(timeUnit)) {
            queryBuilder.equalToIgnoreCase("timeUnit", timeUnit!!.toLowerCase(), Query.Case.INSENSITIVE)
        }

        queryBuilder.sortBy(Query.SortBy("min", Query.Sort.ASC))

        val error = LocalStorageError()
        val list = cjLocalStorageLayer.executeQuery(queryBuilder, error)
        // A null list means the query failed; an empty list still counts as a result and is
        // emitted.
        if (list != null) {
            returnResult(subscriber, list)
        } else {
            returnError(subscriber, "Error")
        }
    }

    private fun fetchSalaryRanges(subscriber: Subscriber<in List<CJSalaryRangeView>>, country: String, timeUnit: String?) {
        fetchSalaryRangesInteractor.execute(object : BaseSubscriber<List<CJSalaryRange>>() {

            // The downloaded list is ignored; the answer is rebuilt from local storage with the
            // same country and time unit filters.
            override fun onNext(salaryRanges: List<CJSalaryRange>) {
                getSalaryRangesFromLocal(subscriber, country, timeUnit)
            }

            override fun onError(e: Throwable) {
                returnError(subscriber, "Error")
            }
        })
    }

    // Ranges are refreshed when never downloaded, missing locally, or older than 7 days
    private fun areSalaryRangesOutdated(): Boolean {
        val timestamp = storageManager.getLong("lastDownloadSalaryRanges", 0L)

        val allSalaryRanges = CJLocalStorageLayer.getInstance()
            .findAllObjects(CJSalaryRangeView::class.java, LocalStorageError())

        // The safe call makes a null lookup result compare unequal to false, so a failed lookup
        // counts as outdated just like an empty table.
        if (timestamp == 0L || allSalaryRanges?.isEmpty() != false) {
            return true
        }

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = timestamp

        val endCalendar = Calendar.getInstance()

        // Only a difference above 7 counts: 8 days gives true, exactly 7 gives false.
        return DateUtils.getNumDaysBetweenCalendars(startCalendar, endCalendar) > 7
    }
}
