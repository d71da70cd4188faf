/*
 * Shows a horizontal row of candidate pictures and a plural-aware text for a
 * recommended-candidates summary. The three-argument setRecommendedCandidates stores both
 * listeners and then fills the view. The one-argument form only rebuilds the picture adapter and
 * the text, so listeners set earlier stay in place. Picture taps go through the stored
 * onPicturesClickListener, which is read at click time, while the text listener is attached
 * directly to the text view.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.databinding.AdapterCustomRecommendedCandidateItemBinding
import com.zenmetra.jobs.databinding.CustomRecommendedCandidatesBinding

/**
 * A strip with the pictures of the candidates recommended for an offer and a "see them" text.
 * Tapping a picture or the text tells the listener set for it.
 */
class CustomRecommendedCandidatesView : RelativeLayout {

    fun interface OnRecommendedPicturesClickListener {
        fun onPicturesClick(view: View)
    }

    fun interface OnRecommendedTextClickListener {
        fun onMoreRecommendedClick()
    }

    /**
     * Inflated as a property initializer, which runs after the super call and before the secondary
     * constructor body, so binding is ready when the layout manager is set.
     */
    private val binding = CustomRecommendedCandidatesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until a pictures listener is set; a picture tapped before then does nothing.
     */
    private var onPicturesClickListener: OnRecommendedPicturesClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.rvRecommendedList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setRecommendedCandidates(
        summary: CJRecommendedSummary,
        picturesListener: OnRecommendedPicturesClickListener,
        textListener: OnRecommendedTextClickListener
    ) {
        setOnPicturesClickListener(picturesListener)
        setOnRecommendedTextClickListener(textListener)
        setRecommendedCandidates(summary)
    }

    fun setRecommendedCandidates(summary: CJRecommendedSummary?) {
        // A null summary or a null list becomes an empty list, which gives zero pictures and the
        // plural text for zero.
        val pictures = summary?.recommendedList.orEmpty()
        binding.rvRecommendedList.adapter = PicturesAdapter(pictures)
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, so 3 pictures pick the form for 3 and fill it with 3.
        binding.tvShowRecommended.text =
            resources.getQuantityString(R.plurals.recommended_candidates_show, pictures.size, pictures.size)
    }

    fun setOnPicturesClickListener(listener: OnRecommendedPicturesClickListener) {
        onPicturesClickListener = listener
    }

    fun setOnRecommendedTextClickListener(listener: OnRecommendedTextClickListener) {
        binding.tvShowRecommended.setOnClickListener { listener.onMoreRecommendedClick() }
    }

    private inner class PicturesAdapter(private val pictures: List<String>) :
        RecyclerView.Adapter<PicturesAdapter.PictureHolder>() {

        inner class PictureHolder(val item: AdapterCustomRecommendedCandidateItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PictureHolder(
            AdapterCustomRecommendedCandidateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: PictureHolder, position: Int) {
            UIUtils.setUrlImageTo(context, pictures[position], holder.item.civCandidateProfilePicture,
                R.drawable.ic_user_placeholder, R.drawable.ic_user_placeholder)
            /**
             * The listener is looked up on each tap, so setting a new one later also affects rows
             * that are already bound.
             */
            holder.item.root.setOnClickListener { onPicturesClickListener?.onPicturesClick(it) }
        }

        override fun getItemCount() = pictures.size
    }
}
