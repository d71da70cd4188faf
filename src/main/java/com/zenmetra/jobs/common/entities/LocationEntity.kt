/*
 * Holds a place's city, country and region names plus its latitude and longitude.
 */
package com.zenmetra.jobs.common.entities

data class LocationEntity(
    val city: String,
    val country: String,
    val region: String,
    val latitude: Double,
    val longitude: Double
)
