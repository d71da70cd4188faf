/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula, on a sphere of radius 6371 km. It also converts between meters and kilometers. distance
 * works in kilometers and, for meters, routes its result through convertDistanceUnits. That
 * function dispatches on the source unit to one of two one-way converters.
 */
package com.lorvovik.lorvovik_android_tools

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationTools {
    enum class DistanceUnit {
        UNIT_M, UNIT_KM
    }

    companion object {
        fun distance(
            latitudeFrom: Double,
            longitudeFrom: Double,
            latitudeTo: Double,
            longitudeTo: Double,
            unit: DistanceUnit = DistanceUnit.UNIT_M
        ): Double {
            val dLat = Math.toRadians(latitudeTo - latitudeFrom);
            val dLon = Math.toRadians(longitudeTo - longitudeFrom);
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(Math.toRadians(latitudeFrom)) * cos(Math.toRadians(latitudeTo)) *
                    sin(dLon / 2) * sin(dLon / 2);
            // c is the central angle in radians, and multiplying it by the radius in km gives the
            // arc length. Points one degree of latitude apart give c ≈ 0.01745, which is about
            // 111.2 km.
            val c = 2 * atan2(sqrt(a), sqrt(1 - a));

            val distance = when (unit) {
                DistanceUnit.UNIT_M -> convertDistanceUnits(
                    DistanceUnit.UNIT_KM, DistanceUnit.UNIT_M,
                    6371 * c
                )

                DistanceUnit.UNIT_KM -> 6371 * c
                else -> throw RuntimeException("Invalid or unsupported  unit")
            }
            return distance
        }

        /**
         * Each converter accepts only the opposite unit, so same-unit pairs throw. For example,
         * 2500 m to km gives 2.5.
         */
        fun convertDistanceUnits(
            unitFrom: DistanceUnit,
            unitTo: DistanceUnit,
            value: Double
        ): Double {
            val converted = when (unitFrom) {
                DistanceUnit.UNIT_M -> convertMetersToUnit(unitTo, value)
                DistanceUnit.UNIT_KM -> convertKmToUnit(unitTo, value)
            }
            return converted
        }

        fun convertMetersToUnit(unitTo: DistanceUnit, value: Double): Double {
            return when (unitTo) {
                DistanceUnit.UNIT_KM -> {
                    value / 1000
                }
                else -> throw RuntimeException("Invalid or unsupported unit")
            }
        }

        fun convertKmToUnit(unitTo: DistanceUnit, value: Double): Double {
            return when (unitTo) {
                DistanceUnit.UNIT_M -> {
                    value * 1000
                }
                else -> throw RuntimeException("Invalid or unsupported unit")
            }
        }
    }


}
