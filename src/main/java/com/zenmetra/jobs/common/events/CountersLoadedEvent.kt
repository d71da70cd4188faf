package com.zenmetra.jobs.common.events

/**
 * Posted when the company's candidates counters are known.
 */
sealed class CountersLoadedEvent : Event() {
    /** How many pending applications the company's offers have. */
    data class PendingCountersLoadedEvent(val total: Int) : CountersLoadedEvent()
}
