/*
 * The base for salary range views, whose factory builds a Realm-backed wrapper from plain field
 * values.
 */
package com.zenmetra.jobs.common.model.ats.salary.range.view

import com.zenmetra.jobs.common.model.CJBaseObject

abstract class CJSalaryRangeView : ISalaryRangeView, CJBaseObject() {

    companion object {
        fun create(
            id: String,
            min: Int,
            max: Int,
            country: String,
            timeUnit: String,
            currencyId: String,
            currencySymbol: String
        ): CJBaseObject {
            // The return type is CJBaseObject, so callers cast to ISalaryRangeView to read fields.
            // timeUnit is passed as the wrapper's unitTime argument.
            return CJSalaryRangeViewRealmWrapper(
                id,
                min,
                max,
                country,
                timeUnit,
                currencyId,
                currencySymbol
            )
        }
    }
}
