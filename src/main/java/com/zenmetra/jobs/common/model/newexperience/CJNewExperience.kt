package com.zenmetra.jobs.common.model.newexperience

import com.zenmetra.jobs.common.model.CJBaseObject

/**
 * A job of the candidate's experience. The dates are times (ms) of the first day of their month;
 * an endDate of -1 marks a job the candidate still holds.
 */
abstract class CJNewExperience : CJBaseObject() {
    /**
     * objectId stays null until saved. jobTitle is the only non-null field, and the row defaults
     * it to "".
     */
    abstract var objectId: String?
    abstract var positionId: String?
    abstract var jobTitle: String
    abstract var companyName: String?
    abstract var jobDescription: String?
    abstract var startDate: Long?
    abstract var endDate: Long?
}
