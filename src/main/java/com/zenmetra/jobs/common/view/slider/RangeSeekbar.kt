/*
 * Values map linearly onto x positions between the centers of the two extreme thumb positions, so
 * a thumb never overhangs the padding. valueToX is used for drawing and xToValue for reading
 * touches. On touch down, onTouchEvent picks a thumb and stores the choice in movingMinThumb until
 * up or cancel. moveThumb clamps the new value against the other thumb, then redraws and reports.
 */
package com.zenmetra.jobs.common.view.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.utils.DeviceUtils
import kotlin.math.abs

/**
 * A bar with two thumbs that choose a range between minValue and maxValue. A touch takes the
 * thumb nearest to it and moves it, never past the other thumb; the listener hears the selected
 * range on each move. Subclasses size the bar and the thumbs (in pixels).
 */
open class RangeSeekbar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    /**
     * Being a fun interface, it can be given as a lambda; the values arrive as Floats.
     */
    fun interface OnRangeSeekbarChangeListener {
        fun valueChanged(minValue: Number, maxValue: Number)
    }

    /** Setting either end selects the whole range again. */
    var minValue = 0f
        set(value) {
            field = value
            // Resetting the selection keeps both thumbs on the bar. If maxValue dropped from 100
            // to 50 while 80 was selected, a thumb would otherwise lie past the end. The listener
            // is not told about this reset.
            selectAll()
        }
    var maxValue = 100f
        set(value) {
            field = value
            selectAll()
        }
    /**
     * Starts at the initial bounds, 0 and 100.
     */
    var selectedMinValue = minValue
        private set
    var selectedMaxValue = maxValue
        private set

    private var onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener? = null
    /**
     * Null means no drag is in progress, and moveThumb then does nothing.
     */
    private var movingMinThumb: Boolean? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.light_grey) }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.energy_blue) }

    protected open fun getBarHeight(): Float = DeviceUtils.dpToPx(context, 4f)

    protected open fun getThumbWidth(): Float = DeviceUtils.dpToPx(context, 24f)

    protected open fun getThumbHeight(): Float = DeviceUtils.dpToPx(context, 24f)

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        onRangeSeekbarChangeListener = listener
    }

    private fun selectAll() {
        selectedMinValue = minValue
        selectedMaxValue = maxValue
        invalidate()
    }

    /**
     * The bar starts half a thumb in, so a thumb centered at minValue fits inside the padding.
     */
    private fun barStart(): Float = paddingLeft + getThumbWidth() / 2

    /**
     * With width 300, no padding and a 24 px thumb, the bar runs from 12 to 288, which is 276 px
     * wide.
     */
    private fun barWidth(): Float = width - paddingLeft - paddingRight - getThumbWidth()

    private fun valueToX(value: Float): Float =
        barStart() + if (maxValue > minValue) (value - minValue) / (maxValue - minValue) * barWidth() else 0f

    private fun xToValue(x: Float): Float =
        minValue + ((x - barStart()) / barWidth()).coerceIn(0f, 1f) * (maxValue - minValue)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the larger of thumb and bar plus vertical padding, limited by the parent's
        // spec; the width takes what the spec offers.
        val height = maxOf(getThumbHeight(), getBarHeight()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val halfBar = getBarHeight() / 2
        val minX = valueToX(selectedMinValue)
        val maxX = valueToX(selectedMaxValue)
        // Drawn in order grey bar, blue selected span, then thumbs, so the thumbs sit on top.
        canvas.drawRect(barStart(), centerY - halfBar, barStart() + barWidth(), centerY + halfBar, barPaint)
        canvas.drawRect(minX, centerY - halfBar, maxX, centerY + halfBar, rangePaint)
        for (x in listOf(minX, maxX)) {
            canvas.drawOval(x - getThumbWidth() / 2, centerY - getThumbHeight() / 2,
                x + getThumbWidth() / 2, centerY + getThumbHeight() / 2, rangePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar leaves the gesture unconsumed.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // On a tie (both thumbs at one place) the side of the touch decides.
                val minDistance = abs(event.x - valueToX(selectedMinValue))
                val maxDistance = abs(event.x - valueToX(selectedMaxValue))
                // If both thumbs sit at x 100, a touch at 90 takes the min thumb and a touch at
                // 110 takes the max thumb.
                movingMinThumb = minDistance < maxDistance || (minDistance == maxDistance && event.x < valueToX(selectedMinValue))
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The chosen thumb jumps to the touch point right away.
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> movingMinThumb = null
        }
        // Consuming every action while enabled keeps the rest of the gesture coming here.
        return true
    }

    private fun moveThumb(x: Float) {
        val value = xToValue(x)
        when (movingMinThumb) {
            // A thumb stops at the other one: with the max at 60, dragging the min to 75 sets it
            // to 60.
            true -> selectedMinValue = minOf(value, selectedMaxValue)
            false -> selectedMaxValue = maxOf(value, selectedMinValue)
            null -> return
        }
        invalidate()
        // Reported on every move, even when the clamped values did not change.
        onRangeSeekbarChangeListener?.valueChanged(selectedMinValue, selectedMaxValue)
    }
}
