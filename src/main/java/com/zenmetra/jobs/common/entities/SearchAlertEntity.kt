/*
 * Describes a saved search alert: a text query at a location, narrowed by optional filter lists
 * and flags.
 */
package com.zenmetra.jobs.common.entities

/**
 * Every property has a default, so a no-argument instance can be built and filled later; filter
 * lists default to null.
 */
data class SearchAlertEntity (
        var objectId: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var locale: String? = "",
        var locationString: String = "",
        var searchString: String = "",
        var enabled: Boolean? = false,
        var sectors: List<BaseObjectIdNameEntity>? = null,
        var positions: List<BaseObjectIdNameEntity>? = null,
        var schedules: List<BaseObjectIdNameEntity>? = null,
        var contractTypes: List<BaseObjectIdNameEntity>? = null,
        var experienceNotRequired: Boolean = false
)
