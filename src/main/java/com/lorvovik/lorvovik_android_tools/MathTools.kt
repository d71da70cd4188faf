/*
 * Small numeric helpers: rounding to a number of decimal places, random integers from a half-open
 * range, and degree/radian conversion.
 */
package com.lorvovik.lorvovik_android_tools

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.random.Random

class MathTools {

    companion object {
        // Round numeric values using DecimalFormat
        fun round(number: Double, decimalPlaces: Int): Double? {
            // For 2 places this builds "#.##". With ceiling rounding, 1.231 becomes 1.24 and
            // -1.239 becomes -1.23.
            var format =  "#."
            var i = 1
            while (i <= decimalPlaces){
                format += "#"
                i++
            }

            val df = DecimalFormat(format)
            df.roundingMode = RoundingMode.CEILING
            // Replacing commas lets output from comma-decimal locales parse, and an unparsable
            // result yields null.
            return df.format(number).replace(",", ".").toDoubleOrNull()
        }

        // Get any random num from -> until (exclusive)
        fun getRandomNumber(from: Int = 0, until: Int): Int {
            return Random.nextInt(from, until)
        }

        // Degree/radian conversions
        fun deg2rad(deg: Double): Double {
            return deg * Math.PI / 180.0
        }

        fun rad2deg(rad: Double): Double {
            return rad * 180.0 / Math.PI
        }
    }

}
