/*
 * Extension helpers that start view animations (slide, fade, shake) and animate ProgressBar
 * progress. The slide helpers load XML animations, override their duration and interpolator, and
 * wrap the caller's listener. They call show or hide at the right moment before forwarding each
 * callback. Fades build alpha animations in code, and progress fills use a property animator.
 */
package com.zenmetra.jobs.common.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import com.zenmetra.jobs.R
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show

fun View.animateSlideTotallyInFromBottom(
    context: Context,
    duration: Long,
    interpolator: Interpolator,
    animationListener: Animation.AnimationListener? = null
) {
    val anim1 = AnimationUtils.loadAnimation(context, R.anim.slide_totally_in_from_bottom)
    anim1.duration = duration
    anim1.interpolator = interpolator
    // The wrapper keeps the caller's listener optional and forwards every callback after its own
    // work.
    anim1.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // show() runs before the caller's start callback, so the view is shown when the slide
            // begins.
            show()
            animationListener?.onAnimationStart(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
            animationListener?.onAnimationRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            animationListener?.onAnimationEnd(animation)
        }
    })
    this.startAnimation(anim1)
}

fun View.animateSlideTotallyOutToBottom(
    context: Context,
    duration: Long,
    interpolator: Interpolator,
    animationListener: Animation.AnimationListener? = null
) {
    val animOut = AnimationUtils.loadAnimation(context, R.anim.slide_totally_out_to_bottom)
    animOut.duration = duration
    animOut.interpolator = interpolator
    animOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
            animationListener?.onAnimationRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            // hide() runs only once the exit slide has finished, so the view stays visible while
            // it moves out.
            hide()
            animationListener?.onAnimationEnd(animation)
        }

        override fun onAnimationStart(animation: Animation) {
            // Showing at start also makes an exit played on a hidden view visible for its whole
            // duration.
            show()
            animationListener?.onAnimationStart(animation)
        }
    })
    this.startAnimation(animOut)
}

fun View.fadeIn() {
    fadeIn(null)
}

fun View.fadeIn(
    animationListener: Animation.AnimationListener?,
    duration: Long = 300L
) {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = duration
    // A listener is attached only when one is given.
    animationListener?.let { fadeIn.setAnimationListener(animationListener) }
    this.startAnimation(fadeIn)
}

fun View.fadeOut() {
    fadeOut(null)
}

fun View.fadeOut(
    animationListener: Animation.AnimationListener?,
    duration: Long = 300L
) {
    val fadeIn = AlphaAnimation(1f, 0f)
    fadeIn.duration = duration
    // fillAfter keeps alpha at 0 after the fade ends. The view's visibility itself is not changed.
    // fadeIn does not set it, so alpha returns to its normal state afterwards.
    fadeIn.fillAfter = true
    animationListener?.let { fadeIn.setAnimationListener(animationListener) }
    this.startAnimation(fadeIn)
}

fun ProgressBar.fill(
    from: Int,
    to: Int,
    duration: Int
) {
    fill(from, to, duration, LinearInterpolator())
}

fun ProgressBar.fill(
    from: Int,
    to: Int,
    duration: Int,
    interpolator: Interpolator
) {
    // Animates the "progress" property through setProgress. For example, 0 to 100 with duration
    // 500 steps progress over 500 ms.
    val animation = ObjectAnimator.ofInt(this, "progress", from, to)
    animation.duration = duration.toLong()
    animation.interpolator = interpolator
    animation.start()
}

fun View.shake(duration: Long, animationListener: Animation.AnimationListener?) {
    // The shake XML's own duration is overridden by the argument.
    val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
    shake.duration = duration
    shake.setAnimationListener(animationListener)
    this.startAnimation(shake)
}
