package com.zenmetra.jobs.common

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the action on the main thread; any Exception it throws is logged through tc instead of
 * reaching the coroutine's handler.
 */
fun CoroutineScope.main(action: () -> Unit) {
    launch(Dispatchers.Main) {
        tc {
            action()
        }
    }
}

fun background(action: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch {
        tc {
            action()
        }
    }
}

/**
 * Returns null when action throws an Exception; the log tag is the receiver's simple class name,
 * or "Unknown" for a null receiver.
 */
inline fun <T> Any?.tc(extraLog: String? = null, action: () -> T): T? {
    return try {
        action()
    } catch (e: Exception) {
        if (extraLog != null) {
            Log.e(this?.javaClass?.simpleName ?: "Unknown", extraLog)
        }
        e.elog(this?.javaClass?.simpleName ?: "Unknown")
        null
    }
}

fun Exception.elog(tag: String = "Exception") {
    Log.e(tag, "Error: $message", this)
}
