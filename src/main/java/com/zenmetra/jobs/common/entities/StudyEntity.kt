/*
 * Holds the name of a study, which may be null.
 */
package com.zenmetra.jobs.common.entities

data class StudyEntity(
    val name: String?
)
