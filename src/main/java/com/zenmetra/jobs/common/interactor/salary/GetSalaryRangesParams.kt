/*
 * Pairs a required country with an optional, nullable time unit.
 */
package com.zenmetra.jobs.common.interactor.salary

data class GetSalaryRangesParams(val country: String, val timeUnit: String?)
