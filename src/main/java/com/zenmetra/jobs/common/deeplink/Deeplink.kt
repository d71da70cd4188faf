package com.zenmetra.jobs.common.deeplink

import android.content.Context

/** A link into the app (the path of a VIEW link): whether its path variables make sense, and where it leads. */
interface Deeplink {
    /**
     * False when the path variables do not fit this link.
     */
    fun validate(): Boolean

    fun navigate(context: Context)
}
