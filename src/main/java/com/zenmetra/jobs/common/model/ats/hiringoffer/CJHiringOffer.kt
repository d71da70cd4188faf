package com.zenmetra.jobs.common.model.ats.hiringoffer

import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.ats.salary.CJSalary

/** The hiring details of an offer (its form's second step): contract, schedule, dates, days, hours and salary. */
class CJHiringOffer(
    var contractTypeId: String? = null,
    /** The position of its CJOfferSchedule.Schedule. */
    var schedule: Int? = null,
    var startDate: Long? = null,
    var endDate: Long? = null,
    var durationMonths: Int? = null,
    var daysPerWeek: Int? = null,
    var hoursPerDay: Int? = null,
    var salary: CJSalary? = null
) : CJBaseObject()
