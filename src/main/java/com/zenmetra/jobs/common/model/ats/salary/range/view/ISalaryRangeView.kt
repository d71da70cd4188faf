/*
 * A read-only contract for salary range views. Its displayText is shaped as "<min> - <max>
 * <symbol>", and a null value prints as "null".
 */
package com.zenmetra.jobs.common.model.ats.salary.range.view

import com.lorvovik.lorvovik_android_tools.extensions.toStringWithThousandsSeparator

interface ISalaryRangeView {

    fun getId(): String?
    fun getMin(): Int?
    fun getMax(): Int?
    fun getCountry(): String?
    fun getTimeUnit(): String?
    fun getCurrencyId(): String?
    fun getCurrencySymbol(): String?

    val displayText: String
        get() = "${getMin()?.toStringWithThousandsSeparator(".")} - ${getMax()?.toStringWithThousandsSeparator(".")} ${getCurrencySymbol()}"
}
