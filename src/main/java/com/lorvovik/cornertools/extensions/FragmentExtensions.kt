package com.lorvovik.cornertools.extensions

import androidx.fragment.app.Fragment

/**
 * Class delegate of required arguments, launch IllegalStateException
 * if the argument is not found
 */
fun <T> Fragment.argument(key: String) = lazy {
    // Reading before arguments are set, or with the key absent, throws on first access.
    arguments?.get(key) ?: throw IllegalStateException("Intent argument $key is missing")
} as Lazy<T>

/**
 * Class delegate for optional arguments.
 */
fun <T> Fragment.optArgument(key: String) = lazy {
    // The cast to T is unchecked, so a wrong type fails later where the value is used.
    arguments?.get(key)
} as Lazy<T?>

/**
 * Class delegate of optional arguments with default value. Returns default value if the
 * argument is not found
 */
fun <T> Fragment.argument(key: String, default: Any) = lazy {
    // A stored null value is also replaced by default.
    arguments?.get(key) ?: default
}
