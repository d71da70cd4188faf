package com.lorvovik.lorvovik_android_tools.inline_functions

/**
 * Runs the block once; callers use it to read nullable properties into local values.
 */
inline fun LetUtils(block: () -> Unit) = block()
