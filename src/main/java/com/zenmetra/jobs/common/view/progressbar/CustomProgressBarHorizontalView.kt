/*
 * A horizontal step progress bar that keeps its maximum and current positions in scaled units, so
 * animated fills move smoothly between whole steps. Values come from XML attributes or from
 * initialize, and both write them straight to the bar. Stepping forward or back then changes the
 * current value and animates the fill from the old position to the new one.
 */
package com.zenmetra.jobs.common.view.progressbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.utils.fill

import kotlinx.android.synthetic.main.custom_progressbar_horizontal.view.*

class CustomProgressBarHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Progress values are stored as steps multiplied by this factor
    private val SCALE_FACTOR = 1000
    private val ANIMATION_DURATION = 500

    private var maxValue: Int = 0
    private var currentValue: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_progressbar_horizontal, this, true)
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.CustomProgressBarHorizontalView, 0, 0)
            // The default is ten steps. For example, maxSteps 4 gives the bar a maximum of 4000,
            // since the literal 1000 here matches the scale factor.
            maxValue = typedArray.getInt(R.styleable.CustomProgressBarHorizontalView_maxSteps, 10) * 1000
            currentValue = typedArray.getInt(R.styleable.CustomProgressBarHorizontalView_currentStep, 0) * 1000
            initViews()
            typedArray.recycle()
        }
    }

    fun initialize(max: Int, value: Int) {
        this.maxValue = max * SCALE_FACTOR
        this.currentValue = value * SCALE_FACTOR
        initViews()
    }

    fun advanceStep() {
        advanceStep(1)
    }

    fun advanceStep(steps: Int) {
        currentValue += SCALE_FACTOR * steps
        // For example, at step 2 of 5, advanceStep(2) sets currentValue to 4000 and animates the
        // fill from 2000 to 4000, with no clamping to the maximum.
        pbStepProgress.fill(currentValue - steps * SCALE_FACTOR, currentValue, ANIMATION_DURATION)
    }

    fun regressStep() {
        regressStep(1)
    }

    fun regressStep(steps: Int) {
        currentValue -= SCALE_FACTOR * steps
        pbStepProgress.fill(currentValue + steps * SCALE_FACTOR, currentValue, ANIMATION_DURATION)
    }

    private fun initViews() {
        pbStepProgress.max = maxValue
        pbStepProgress.progress = currentValue
    }
}
