/*
 * Downloads salary ranges through the shared REST client and caches the outcome in this
 * singleton's field, so callers can read it after the callback fires. A body that contains ranges
 * stores them and reports success. A missing body, missing ranges or a network failure leaves the
 * cache null and reports an error with code 0.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail

import com.zenmetra.jobs.base.BaseService
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRange
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRangesResult
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.rest.ParseResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SalaryService : BaseService() {

    /**
     * Null before any download, after any failed one, and after reset.
     */
    var salaryRanges: List<CJSalaryRange>? = null

    /**
     * Download the salary ranges
     * @param callback Result callback with the result of the request.
     */
    fun fetchSalaryRanges(callback: ServiceCallbackTyped<List<CJSalaryRange>>) {
        val call = restClient.apiService.salaryRanges

        call.enqueue(object : Callback<ParseResult<CJSalaryRangesResult>> {
            override fun onResponse(call: Call<ParseResult<CJSalaryRangesResult>>, response: Response<ParseResult<CJSalaryRangesResult>>?) {
                // A null response is handled the same way as an empty body.
                val result: ParseResult<CJSalaryRangesResult>? = response?.body()

                if (result != null) {
                    salaryRanges = result.result.salaryRanges
                    if (salaryRanges != null) {
                        callback.onServiceResult(salaryRanges)
                    } else {
                        callback.onServiceError(0, "Empty response")
                    }
                } else {
                    salaryRanges = null
                    callback.onServiceError(0, "Empty response")
                }
            }

            override fun onFailure(call: Call<ParseResult<CJSalaryRangesResult>>?, t: Throwable?) {
                salaryRanges = null
                // If t is null, the error is passed on with a null message.
                callback.onServiceError(0, t?.message)
            }
        })
    }

    override fun cancelAllRequests() {
        // nothing to cancel
    }

    override fun reset() {
        salaryRanges = null
    }

}
