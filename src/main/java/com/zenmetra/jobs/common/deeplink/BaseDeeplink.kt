package com.zenmetra.jobs.common.deeplink

/** A deep link that starts its screens through the listener that DeeplinkFactory hands it. */
abstract class BaseDeeplink : Deeplink {
    /**
     * Null until set; listener?. calls then start no screen.
     */
    @JvmField
    protected var listener: DeeplinkListener? = null

    fun setListener(listener: DeeplinkListener?) {
        this.listener = listener
    }
}
