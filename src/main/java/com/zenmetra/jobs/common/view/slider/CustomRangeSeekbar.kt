/*
 * Gives RangeSeekbar a fixed look by overriding its bar and thumb size getters: a 2 unit tall bar
 * and a 16 by 16 thumb, each passed through DeviceUtils.dpToPx.
 */
package com.zenmetra.jobs.common.view.slider

import android.content.Context
import android.util.AttributeSet

import com.zenmetra.jobs.common.utils.DeviceUtils

class CustomRangeSeekbar : RangeSeekbar {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each getter calls dpToPx with the view's context every time it is read, so no size is
     * cached.
     */
    override fun getBarHeight(): Float = DeviceUtils.dpToPx(context, 2f)

    override fun getThumbWidth(): Float = DeviceUtils.dpToPx(context, 16f)

    override fun getThumbHeight(): Float = DeviceUtils.dpToPx(context, 16f)

}
