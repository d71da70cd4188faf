/*
 * Describes one candidate language; name and certificate are required, while id and level may be
 * null.
 */
package com.zenmetra.jobs.common.entities

data class LanguageEntity(
    val id: String?,
    val name: String,
    val level: LanguageLevelEntity?,
    val certificate: String
)
