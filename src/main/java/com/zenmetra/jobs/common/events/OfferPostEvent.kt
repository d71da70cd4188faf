package com.zenmetra.jobs.common.events

/**
 * Posted when the company is to post an offer: with true the main screen selects its publish page.
 */
data class OfferPostEvent(val goToPublish: Boolean) : Event()
