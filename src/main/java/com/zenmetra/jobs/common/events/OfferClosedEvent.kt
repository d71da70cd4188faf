/*
 * Event subclass holding one offer id, compared by value as a data class.
 */
package com.zenmetra.jobs.common.events

data class OfferClosedEvent(val offerId: String) : Event()
