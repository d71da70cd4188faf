package com.zenmetra.jobs.common.events

/**
 * A screen that registers for bus events.
 */
interface IRxBusSubscriber {
    fun initializeSubscriptions()
}
