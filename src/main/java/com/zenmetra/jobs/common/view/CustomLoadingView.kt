package com.zenmetra.jobs.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorvovik.components.library.loaders.LoaderThreeDots
import com.zenmetra.jobs.R

/**
 * The app's three-dot loader, on a white background or none.
 */
class CustomLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoaderThreeDots(context, attrs, defStyleAttr) {

    fun setWithBackground(withBackground: Boolean) {
        if (withBackground) setBackgroundResource(R.color.white) else background = null
    }

    fun setDotsColor(@ColorRes color: Int) {
        dots.forEach { it.setBackgroundColor(ContextCompat.getColor(context, color)) }
    }

    fun startAnimations() = startDots()
}
