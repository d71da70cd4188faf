/*
 * Pairs a picture URL with a thumbnail URL, and either one may be null.
 */
package com.zenmetra.jobs.common.entities

data class PictureEntity(
    val url: String?,
    val thumbnailUrl: String?
)
