/*
 * Holds one candidate's profile, nesting studies, experiences, languages, location and picture
 * entities; every field but id is nullable, and only studies is var so its list can be replaced
 * after construction.
 */
package com.zenmetra.jobs.common.entities

data class CandidateEntity(
    val id: String,
    val aboutMe: String?,
    val birthday: Long?,
    val createdAt: Long?,
    var studies: List<StudyEntity>?,
    val firstName: String?,
    val lastName: String?,
    val online: Boolean?,
    val profileCompletion: Double?,
    val profilePicture: PictureEntity?,
    val responseRate: Double?,
    val responseTime: Double?,
    val totalExperienceMonths: Int?,
    val updatedAt: Long?,
    val location: LocationEntity?,
    val experiences: List<ExperienceEntity>?,
    val languages: List<LanguageEntity>?
)
