/*
 * Names a language level referenced by a language entry; both id and name may be null.
 */
package com.zenmetra.jobs.common.entities

data class LanguageLevelEntity(
    val id: String?,
    val name: String?
)
