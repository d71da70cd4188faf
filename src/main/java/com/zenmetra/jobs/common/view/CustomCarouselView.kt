/*
 * Horizontal list of cards in a frame that reports which position was tapped. The init block gives
 * the recycler view a horizontal layout manager and a touch listener that passes each tap's
 * position to the listener stored on this view. The adapter and the listener can be set in any
 * order and can be replaced later.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.common.view.callback.RecyclerItemClickListener
import com.zenmetra.jobs.databinding.CellCarouselBinding

/**
 * A horizontal carousel of cards (offers, companies) that reports the position of a tapped card.
 */
class CustomCarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnCarouselItemClickListener {
        fun onCarouselItemClick(position: Int)
    }

    private val binding = CellCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private var onCarouselItemClickListener: OnCarouselItemClickListener? = null

    init {
        binding.rvCarousel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The listener is read when a tap happens, so taps before it is set are ignored and a
        // replaced listener takes effect at once.
        binding.rvCarousel.addOnItemTouchListener(RecyclerItemClickListener(context) { _, position ->
            onCarouselItemClickListener?.onCarouselItemClick(position)
        })
    }

    /**
     * Passing null removes the adapter and empties the carousel.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.rvCarousel.adapter = adapter
    }

    fun setOnCarouselItemClickListener(onClickListener: OnCarouselItemClickListener) {
        onCarouselItemClickListener = onClickListener
    }
}
