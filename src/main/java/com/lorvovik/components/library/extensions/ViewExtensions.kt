/*
 * Shorthand for hiding a view so it takes no layout space, or showing it.
 */
package com.lorvovik.components.library.extensions

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
