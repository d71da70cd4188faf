/*
 * A ViewPager that sizes its height to the tallest of its current child views instead of using the
 * height spec it is given.
 */
package com.zenmetra.jobs.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class ResizableViewPager(context: Context, attrs: AttributeSet): ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = this.childCount
        //Collect highest value of child view as the desired height.
        var highestHeight = 0

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Measuring with an UNSPECIFIED height lets each child report its natural height for
            // the given width.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = child.measuredHeight

            if (height > highestHeight) {
                highestHeight = height
            }
        }
        //Set measured height as highest child view.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(highestHeight, View.MeasureSpec.EXACTLY))
    }
}
