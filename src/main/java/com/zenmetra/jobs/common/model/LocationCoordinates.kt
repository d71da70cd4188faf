package com.zenmetra.jobs.common.model

/**
 * A point on the map, in degrees.
 */
data class LocationCoordinates(val latitude: Double, val longitude: Double)
