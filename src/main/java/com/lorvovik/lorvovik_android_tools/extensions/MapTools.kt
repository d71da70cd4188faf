/*
 * Reads typed values from a String-keyed map, returning an empty string, zero or false for an
 * absent key. A present key holding null or another type makes the cast throw.
 */
package com.lorvovik.lorvovik_android_tools.extensions

fun Map<String, Any?>.getSafeString(key: String): String {
    return if (this.containsKey(key))
        this[key] as String
    else ""
}


fun Map<String, Any?>.getSafeInt(key: String): Int {
    return if (this.containsKey(key))
        this[key] as Int
    else 0
}


fun Map<String, Any?>.getSafeLong(key: String): Long {
    return if (this.containsKey(key))
        this[key] as Long
    else 0L
}


fun Map<String, Any?>.getSafeBoolean(key: String): Boolean {
    return if (this.containsKey(key))
        this[key] as Boolean
    else false
}
