/*
 * Fills a RecyclerView with a header row and then one flash question bubble per question, showing
 * one question as active and dimming the ones not yet reached. The constructor inserts a header
 * item with order -1 at index 0 of the list it is given, so the caller's list changes and every
 * question moves down one position. Binding picks the row type from that order, seeds each
 * bubble's state from answers saved when views were recycled, and marks the question at
 * activePosition as active. Option taps come in through the bubble listener and go out through
 * onFlashQuestionAnsweredListener, while updateActiveStateForPosition moves the highlight and
 * rebinds every row.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionState
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.widget.CustomFlashQuestionBubbleQuestionView
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.widget.CustomFlashQuestionBubbleQuestionView.OnFlashQuestionOptionSelectedListener
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.lorvovik.cornertools.extensions.setTextOrHide

class FlashQuestionsAdapter(context: Context, flashQuestions: ArrayList<FlashQuestion>, titleSubtitle: TitleSubtitle?) : RecyclerView.Adapter<ViewHolder>(), OnFlashQuestionOptionSelectedListener {

    private val ITEM_TYPE_FQ = 1
    private var ITEM_TYPE_TITLE = 0

    val context: Context = context
    val flashQuestions: ArrayList<FlashQuestion>
    val titleSubtitle: TitleSubtitle? = titleSubtitle
    /**
     * Starts at 1 because position 0 is always the inserted header, so the first real question
     * begins active.
     */
    var activePosition = 1
    var onFlashQuestionAnsweredListener: OnFlashQuestionAnsweredListener? = null
    /**
     * Keeps Answered states taken from recycled views, so a question that is bound to a new view
     * keeps its answer.
     */
    private val answeredStates = HashMap<FlashQuestion, FlashQuestionState>()

    init {
        // The header row is represented as a question with order -1
        flashQuestions.add(0, FlashQuestion(
                context.getString(R.string.intersitial_on_apply_flash_questions_title),
                emptyList(),
                -1,
                "",
                null))
        this.flashQuestions = flashQuestions
        // A row keeps its view when every row is rebound, since a view keeps the question it was seeded with.
        setHasStableIds(true)
    }

    /**
     * Uses the position as the id, which stays stable only while the list is not reordered after
     * construction.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Any unexpected view type falls back to a title holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        ITEM_TYPE_TITLE -> createTitleViewHolder(parent)
        ITEM_TYPE_FQ -> createFQViewHolder(parent)
        else -> createTitleViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return flashQuestions.size
    }

    /**
     * Only Answered states are saved here, because Pending and Active are rebuilt from position
     * and activePosition on every bind.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? FQViewHolder)?.fqView?.also { v ->
            val question = v.tag as? FlashQuestion
            val state = v.getState()
            if (question != null && state is FlashQuestionState.Answered) {
                answeredStates[question] = state
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.also {
            when (getItemViewType(position)) {
                ITEM_TYPE_FQ -> {
                    (holder as FQViewHolder).fqView?.also {
                        // State is seeded when the view has none or was seeded with another
                        // question; answers kept from recycled views are restored.
                        if (it.getState() == null || it.tag !== flashQuestions[position]) {
                            // The tag records which question instance seeded this view, and the
                            // check above compares it by identity.
                            it.tag = flashQuestions[position]
                            it.setState(answeredStates[flashQuestions[position]] ?: FlashQuestionState.Pending(flashQuestions[position]))
                            it.updateView()
                        }

                        when {
                            // Only the last row gets the extra 120dp of bottom padding.
                            position == flashQuestions.size - 1 -> {
                                it.setPadding(0, 0, 0, DeviceUtils.dpToPx(context, 120f).toInt())
                            }
                        }
                        when {
                            // An answered question keeps its Answered state even when it sits at
                            // activePosition.
                            position == activePosition && it.getState() !is FlashQuestionState.Answered -> {
                                it.setState(FlashQuestionState.Active(flashQuestions[position]))
                            }
                        }
                        // For example, a Pending question is drawn at 0.1 alpha for the question
                        // and 0.3 for the options, while Active or Answered ones are drawn at 1.
                        it.setAlphaToQuestion(when (it.getState() is FlashQuestionState.Answered || it.getState() is FlashQuestionState.Active) {
                            true -> 1f
                            false -> 0.1f
                        })
                        it.setAlphaToOptions(when (it.getState() is FlashQuestionState.Answered || it.getState() is FlashQuestionState.Active) {
                            true -> 1f
                            false -> 0.3f
                        })
                    }
                }
                ITEM_TYPE_TITLE -> {
                    (holder as TitleViewHolder).setTitleSubtitleText(titleSubtitle)
                }
            }
        }
    }

    /**
     * A position past the end gives a null order rather than -1, so it is typed as a question row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)?.order == -1) {
        true -> ITEM_TYPE_TITLE
        false -> ITEM_TYPE_FQ
    }

    /**
     * Returns null once position reaches the list size, which makes onBindViewHolder skip that
     * row.
     */
    fun getItem(position: Int): FlashQuestion? = when {
        flashQuestions != null && flashQuestions.size > position -> flashQuestions[position]
        else -> null
    }

    /**
     * Every row is rebound, and the tag check in onBindViewHolder stops views from being reseeded,
     * so only the active state and alpha are applied again.
     */
    fun updateActiveStateForPosition(position: Int) {
        activePosition = position
        notifyDataSetChanged()
    }

    /**
     * The option order is dropped, and only the question id, question order and option value are
     * passed on.
     */
    override fun onFQOptionSelectListener(questionId: String, questionOrder: Int, optionValue: String, optionOrder: Int) {
        onFlashQuestionAnsweredListener?.onFlashQuestionAnswered(questionId, questionOrder, optionValue)
    }

    private fun createTitleViewHolder(parent: ViewGroup): TitleViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.cell_fq_title, parent, false)
        return TitleViewHolder(itemView)
    }

    /**
     * The bubble is built in code with the adapter as its listener, so every option tap goes
     * through onFQOptionSelectListener.
     */
    private fun createFQViewHolder(parent: ViewGroup): FQViewHolder {
        val view = CustomFlashQuestionBubbleQuestionView(context)
        view.onFQOptionSelectedListener = this
        view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        return FQViewHolder(view);
    }

    class TitleViewHolder(view: View) : ViewHolder(view) {
        var titleView: TextView? = view.findViewById<TextView>(R.id.tvTitle)
        var subtitleView: TextView? = view.findViewById<TextView>(R.id.tvSubtitle)

        /**
         * A null titleSubtitle leaves both text views as they were inflated.
         */
        fun setTitleSubtitleText(titleSubtitle: TitleSubtitle?) {
            titleSubtitle?.also {
                titleView?.setTextOrHide(it.title)
                subtitleView?.setTextOrHide(it.subtitle)
            }
        }
    }

    class FQViewHolder(view: View) : ViewHolder(view) {
        /**
         * The cast only holds for views built by createFQViewHolder, which are the only ones
         * wrapped in this holder.
         */
        var fqView: CustomFlashQuestionBubbleQuestionView? = view as CustomFlashQuestionBubbleQuestionView
    }

    /**
     * Implemented by the screen hosting the list to receive each selected option.
     */
    interface OnFlashQuestionAnsweredListener {
        fun onFlashQuestionAnswered(questionId: String, questionOrder: Int, optionValue: String)
    }
}
