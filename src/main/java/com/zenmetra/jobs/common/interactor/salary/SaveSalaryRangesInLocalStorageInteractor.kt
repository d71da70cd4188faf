/*
 * Replaces all stored salary range rows with ones built from a supplied list of CJSalaryRange
 * objects and emits true once they are written. Each CJSalaryRange carries a country, a currency
 * id and ranges per time unit. Every bound inside becomes one flat CJSalaryRangeView row holding
 * country, unit and currency, the shape queried by country and time unit elsewhere. The delete
 * runs synchronously first, and the save runs asynchronously with its result emitted from the save
 * callback.
 */
package com.zenmetra.jobs.common.interactor.salary

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageCallback
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRange
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView

import java.util.ArrayList

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class SaveSalaryRangesInLocalStorageInteractor :
    ReactiveInteractor<Boolean,List<CJSalaryRange>>() {

    override fun buildInteractorObservable(requestData: List<CJSalaryRange>?): Observable<Boolean> {
        // The worker scheduler is set to the Android main thread each time an observable is built.
        setWorkerThread(AndroidSchedulers.mainThread())
        return Observable.create { subscriber ->
            saveData(subscriber,requestData)
        }
    }

    /**
     * Old ranges are deleted before the new ones are written, so a failed delete leaves storage
     * untouched and an error is emitted.
     */
    private fun saveData(subscriber: Subscriber<in Boolean>,requestData:List<CJSalaryRange>?) {
        val isClearDataSuccess = clearPreviousDataInLocalStorage()
        if (isClearDataSuccess) {
            val cjLocalStorageLayer = CJLocalStorageLayer.getInstance()
            val salaryRangesToSave = ArrayList<CJSalaryRangeView>()
            requestData?.forEach { salaryRange ->
                val country = salaryRange.country
                val currencyId = salaryRange.currencyId
                val countrySalaryRanges = salaryRange.countrySalaryRanges
                // When the currency id is unknown, the symbol falls back to the one looked up by
                // country.
                val cjCurrency = CJCurrency.findById(currencyId)
                val currencySymbol: String = if (cjCurrency != null) {
                    cjCurrency.symbol
                } else {
                    CJCurrency.getCurrencySymbolByCountry(country)
                }

                countrySalaryRanges.forEach { countrySalaryRange ->
                    val timeUnit = countrySalaryRange.unit
                    val countryBounds = countrySalaryRange.boundsList
                    // Rows are flattened per bound: a country with two units of three bounds each
                    // yields six rows, all sharing one currency symbol.
                    countryBounds.forEach { countryBound ->
                        salaryRangesToSave.add(
                            CJSalaryRangeView.create(
                                countryBound.id,
                                countryBound.min,
                                countryBound.max,
                                country,
                                timeUnit,
                                currencyId,
                                currencySymbol
                            ) as CJSalaryRangeView
                        )
                    }
                }
            }

            // With null or empty input, or no bounds at all, nothing is saved and the subscriber
            // gets a successful result, since the old ranges are already deleted.
            if (salaryRangesToSave.isEmpty()) {
                returnResult(subscriber,true)
            } else {
                // The subscriber gets its result only from this callback, so it waits for the
                // asynchronous write to finish.
                cjLocalStorageLayer.saveObjectsAsync(salaryRangesToSave, CJSalaryRangeView::class.java, object : LocalStorageCallback {
                    override fun onSuccess(response: Any?) {
                        returnResult(subscriber,true)
                    }

                    override fun onError(error: LocalStorageError?) {
                        // The message passed on is null when the storage layer gives no error
                        // object.
                        returnError(subscriber,error?.message)
                    }
                })
            }
        } else {
            returnError(subscriber,"Could not delete previous salary ranges")
        }
    }

    /**
     * Success is judged only by the error object's code still being 0 after the delete call.
     */
    private fun clearPreviousDataInLocalStorage(): Boolean {
        val cjLocalStorageLayer = CJLocalStorageLayer.getInstance()
        val error = LocalStorageError()
        cjLocalStorageLayer.deleteAllObjects(CJSalaryRangeView::class.java, error)
        return error.code == 0
    }
}
