/*
 * Small View helpers for visibility, enabled state, elevation and a one-shot rotation animation.
 */
package com.lorvovik.cornertools.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.view.ViewCompat

/**
 * Only GONE counts as not visible, so an INVISIBLE view still returns true here.
 */
fun View.isVisible() = this.visibility != View.GONE

fun View.isNotVisible() = this.visibility == View.GONE

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

fun View.addElevation(elevation: Float) {
    ViewCompat.setElevation(this, elevation)
}


fun View.rotateSelfWithAnimation(
    duration: Int,
    fromDegrees: Int,
    toDegrees: Int
) {
    // Pivots at the view's center, since 0.5 relative to self is half its width and height.
    val rotate = RotateAnimation(
        fromDegrees.toFloat(),
        toDegrees.toFloat(),
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    // Duration is in milliseconds.
    rotate.duration = duration.toLong()
    // Keeps the final angle after the animation ends instead of snapping back.
    rotate.fillAfter = true
    rotate.interpolator = LinearInterpolator()
    this.startAnimation(rotate)
}
