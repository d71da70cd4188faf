/*
 * Holds an object id and optional name, both defaulting to empty strings.
 */
package com.zenmetra.jobs.common.entities

data class BaseObjectIdNameEntity(
    var objectId: String = "",
    var name: String? = "",
)
