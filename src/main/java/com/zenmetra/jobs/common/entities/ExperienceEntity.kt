/*
 * Describes one work-experience entry of a candidate; every field, including id, may be null.
 */
package com.zenmetra.jobs.common.entities

data class ExperienceEntity(
    val id: String?,
    val title: String?,
    val companyName: String?,
    val description: String?,
    val startDate: Long?,
    val endDate: Long?,
    val enabled: Boolean?,
    val months: Int?
)
