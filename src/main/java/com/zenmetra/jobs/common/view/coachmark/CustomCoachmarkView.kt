package com.zenmetra.jobs.common.view.coachmark

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * An overlay that explains part of a screen; dismissing it removes it and tells the listener.
 */
abstract class CustomCoachmarkView<T>(context: Context) : FrameLayout(context) {
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * With no parent nothing is removed, but the listener is still told on every call.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        dismissListener?.invoke()
    }
}
