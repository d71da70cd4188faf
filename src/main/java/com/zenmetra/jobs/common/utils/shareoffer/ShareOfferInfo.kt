/*
 * Value holder for an offer's title, company, location and id strings.
 */
package com.zenmetra.jobs.common.utils.shareoffer

data class ShareOfferInfo(
    val title: String,
    val company: String,
    val location: String,
    val id: String
)
