/*
 * Singleton wrapper around the backend function that turns the returned map of hiring details into
 * a CJHiringOffer; the instance is created when the companion loads.
 */
package com.zenmetra.jobs.common.ats

import com.parse.FunctionCallback
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import com.zenmetra.jobs.common.model.ats.salary.CJSalary
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.query.CloudQuery

/** The hiring details of the company's offers (backend getDetailHiringOffer). */
class AtsService private constructor() {
    fun getDetailHiringOffer(offerId: String, callback: ServiceCallbackTyped<CJHiringOffer>) {
        CloudQuery("getDetailHiringOffer").addParam("offerId", offerId).execute(FunctionCallback<Map<String, Any?>> { m, e ->
            if (e != null) {
                callback.onServiceError(e.code, e.message)
                return@FunctionCallback
            }
            // Numbers may arrive as any Number type, so they are converted. A missing key gives
            // null, and toInt drops any fraction, so 7.9 becomes 7.
            fun int(key: String) = (m[key] as Number?)?.toInt()
            fun long(key: String) = (m[key] as Number?)?.toLong()
            // Salary exists only when salaryValue does. toString keeps the number's form, so 1200
            // gives "1200" and 1200.0 gives "1200.0".
            val salary = if (m["salaryValue"] == null) null else CJSalary(m["salaryValue"].toString(), m["salaryCurrency"] as String?, m["salaryTimeUnit"] as String?)
            callback.onServiceResult(CJHiringOffer(m["contractTypeId"] as String?, int("schedule"), long("startDate"), long("endDate"),
                int("durationMonths"), int("daysPerWeek"), int("hoursPerDay"), salary))
        })
    }

    companion object {
        private val instance = AtsService()

        @JvmStatic
        fun getInstance(): AtsService = instance
    }
}
