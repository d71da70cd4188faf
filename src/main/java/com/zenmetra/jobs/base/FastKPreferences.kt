/*
 * Wraps one private SharedPreferences file named at construction. Each read returns the given
 * default when the key is absent.
 */
package com.zenmetra.jobs.base

import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file; a null value removes the key.
 */
open class FastKPreferences(context: Context, name: String) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun putOrRemove(key: String, value: String?) {
        // Both writes use apply(), which updates the in-memory values at once and writes to disk
        // in the background.
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    fun getBool(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
