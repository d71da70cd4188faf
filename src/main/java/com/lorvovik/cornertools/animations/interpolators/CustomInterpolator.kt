/*
 * Holds the two control points of a cubic Bézier easing curve and builds a new Interpolator from
 * them on each create call.
 */
package com.lorvovik.cornertools.animations.interpolators

import android.view.animation.Interpolator

import androidx.core.view.animation.PathInterpolatorCompat

class CustomInterpolator(val controlX1: Float, val controlY1: Float, val controlX2: Float, val controlY2: Float) {
    fun create(): Interpolator {
        return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2)
    }
}
