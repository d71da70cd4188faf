/*
 * Lists the distinct salary time units stored for a country, ordered as in
 * CJSalaryTimeUnit.getAllKeys(). It runs GetSalaryRangesPerCountryInteractor with a null time unit
 * so that every unit's ranges come back, which also means stale ranges may be downloaded first. It
 * then reduces those ranges to their units.
 */
package com.zenmetra.jobs.common.interactor.salary

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryTimeUnit
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView

import java.util.ArrayList
import java.util.HashSet

import rx.Observable
import rx.Subscriber

class GetSalaryRangesTimeUnitPerCountryInteractor(val context: Context) :
    ReactiveInteractor<List<String>, String>() {

    private val getSalaryRangesPerCountryInteractor =
        GetSalaryRangesPerCountryInteractor(context)

    override fun buildInteractorObservable(country: String): Observable<List<String>> {
        return Observable.create { subscriber ->
            getTimeUnits(subscriber, country)
        }
    }

    private fun getTimeUnits(subscriber: Subscriber<in List<String>>, country: String) {
        // A failure from the range lookup and a null list are both reported with the same generic
        // "Error" message.
        getSalaryRangesPerCountryInteractor.execute(
            GetSalaryRangesParams(country, null),
            object : BaseSubscriber<List<CJSalaryRangeView>>() {
                override fun onNext(rangeViews: List<CJSalaryRangeView>?) {
                    if (rangeViews != null) {
                        returnTimeUnits(subscriber, rangeViews)
                    } else {
                        returnError(subscriber, "Error")
                    }
                }

                override fun onError(e: Throwable) {
                    returnError(subscriber, "Error")
                }
            }
        )
    }

    private fun returnTimeUnits(
        subscriber: Subscriber<in List<String>>,
        salaryRanges: List<CJSalaryRangeView>
    ) {
        // HashSet.add returns false for a unit already seen, so only the first range per unit is
        // kept; for units year, month, year the result is year, month. A null unit is kept once as
        // well.
        val timeUnitsSet = HashSet<String?>()
        val filteredList = ArrayList<CJSalaryRangeView>()
        for (rangeView in salaryRanges) {
            if (timeUnitsSet.add(rangeView.getTimeUnit())) {
                filteredList.add(rangeView)
            }
        }

        // A null time unit becomes an empty string here, so the sorted result holds only non-null
        // strings.
        val timeUnitsList = filteredList.map { rangeView -> rangeView.getTimeUnit() ?: "" }
        val sortedCJSalaryTimeUnitList = CJSalaryTimeUnit.getAllKeys()
        // Orders units by their position in CJSalaryTimeUnit.getAllKeys(); units not in that list give
        // index -1 and sort before every known unit.
        returnResult(
            subscriber,
            timeUnitsList.sortedWith(Comparator { firstTimeUnit, secondTimeUnit ->
                sortedCJSalaryTimeUnitList.indexOf(firstTimeUnit) - sortedCJSalaryTimeUnitList.indexOf(secondTimeUnit)
            }).toCollection(ArrayList())
        )
    }
}
