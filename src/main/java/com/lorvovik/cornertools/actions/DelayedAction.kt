/*
 * Posts a stored action on the main thread after a delay: set it with doAction and withDelay,
 * which return this for chaining, then call execute; cancel removes the most recently posted
 * runnable.
 */
package com.lorvovik.cornertools.actions

import android.os.Handler
import android.os.Looper

class DelayedAction {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var action: (() -> Unit)? = null
    private var delay: Long = 0

    fun doAction(action: () -> Unit): DelayedAction {
        this.action = action
        return this
    }

    fun withDelay(delay: Long): DelayedAction {
        this.delay = delay
        return this
    }
    /**
     * Nothing is posted if doAction was never called, and the delay stays 0 if withDelay was never
     * called.
     */
    fun execute() {
        action?.let {
            runnable = Runnable { it() }
            handler.postDelayed(runnable!!, delay)
        }
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
    }
}
