/*
 * Property delegates that read a key from the activity's intent extras lazily, on first access.
 */
package com.lorvovik.cornertools.extensions

import androidx.fragment.app.FragmentActivity

/**
 * The cast is unchecked, so a value of another type fails only where the property is used.
 */
fun <T> FragmentActivity.argument(key: String) = lazy {
    intent.extras?.get(key) ?: throw IllegalStateException("Intent argument $key is missing")
} as Lazy<T>

fun <T> FragmentActivity.optArgument(key: String) = lazy {
    intent.extras?.get(key)
} as Lazy<T?>

fun <T> FragmentActivity.argument(key: String, default: Any) = lazy {
    intent.extras?.get(key) ?: default
}
