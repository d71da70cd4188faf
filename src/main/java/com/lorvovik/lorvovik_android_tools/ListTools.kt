package com.lorvovik.lorvovik_android_tools

/**
 * Null-safe helpers for lists
 */
class ListTools {

    companion object {
        /**
         * Returns the list's size, or zero when the list itself is null.
         */
        fun getSecureSize(list: List<*>?): Int {
            return list?.size ?: 0
        }
    }

}
