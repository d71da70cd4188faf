/*
 * No field has a default, so each of the six must be passed explicitly, though any may be null.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class Section(
        val toggle: List<Toggle>?,
        val experience: Experience?,
        val language: BasicSection?,
        val studies: BasicSection?,
        val phone: BasicSection?,
        val picture: BasicSection?
)
