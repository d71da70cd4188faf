package com.zenmetra.jobs.common.view.callback

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a list row with the row's view and position.
 */
class RecyclerItemClickListener(context: Context, private val onItemClick: (View, Int) -> Unit) :
    RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    }).apply { setOnDoubleTapListener(null) } // a quick tap on the next row is a tap too, not the second of a double tap

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        val child = recyclerView.findChildViewUnder(event.x, event.y)
        // Events over no row skip the detector; over a row, it answers true only on the up event
        // of a single tap.
        if (child != null && gestureDetector.onTouchEvent(event)) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter updates.
            onItemClick(child, recyclerView.getChildAdapterPosition(child))
        }
        // Never intercepts, so rows and scrolling keep their own touches.
        return false
    }
}
