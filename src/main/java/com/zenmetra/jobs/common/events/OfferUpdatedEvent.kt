package com.zenmetra.jobs.common.events

/**
 * Posted when one of the company's offers changed: the older list of its offers loads them again.
 */
class OfferUpdatedEvent : Event()
