/*
 * Inflates three dots into a horizontal row and gives each dot an endless fade between full and
 * 0.2 alpha, staggered by its index. The fades run while the view is shown on screen and are
 * cancelled once it is not.
 */
package com.lorvovik.components.library.loaders

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenmetra.jobs.R

/**
 * Three dots (layout loader_three_dots) that fade in turn while the loader is shown.
 */
open class LoaderThreeDots @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val dots: List<View>
    private val animators: List<ObjectAnimator>

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.loader_three_dots, this, true)
        dots = listOf(R.id.dot_1, R.id.dot_2, R.id.dot_3).map { findViewById<View>(it) }
        animators = dots.mapIndexed { index, dot ->
            ObjectAnimator.ofFloat(dot, View.ALPHA, 1f, 0.2f).apply {
                duration = 400L
                // Delays of 0, 150 and 300 ms make the dots fade one after another instead of
                // together.
                startDelay = index * 150L
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown checks this view and every ancestor, so hiding a parent also stops the dots;
        // startDots skips animators that are already started.
        if (isShown) startDots() else animators.forEach { it.cancel() }
    }

    protected fun startDots() = animators.forEach { if (!it.isStarted) it.start() }
}
