package com.zenmetra.jobs.common.model.ats.salary

import com.zenmetra.jobs.common.model.CJBaseObject

/** An offer's salary: an amount, its currency and the time it pays for (CJSalaryTimeUnit key). */
class CJSalary(var value: String? = null, var currencyId: String? = null, var timeUnit: String? = null) : CJBaseObject()
