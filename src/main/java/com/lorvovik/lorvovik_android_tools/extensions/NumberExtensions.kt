/*
 * Formats an Int with thousands grouping by borrowing a locale: "," gives 1,234,567 and "." gives
 * 1.234.567. Any other separator returns plain digits.
 */
package com.lorvovik.lorvovik_android_tools.extensions

import java.text.NumberFormat
import java.util.Locale

fun Int.toStringWithThousandsSeparator(separator: String): String {
    return when (separator) {
        "," -> {
            val numberFormat = NumberFormat.getIntegerInstance(Locale.US)
            numberFormat.format(this)
        }
        "." -> {
            val numberFormat = NumberFormat.getIntegerInstance(Locale.GERMANY)
            numberFormat.format(this)
        }
        else -> this.toString()
    }
}
