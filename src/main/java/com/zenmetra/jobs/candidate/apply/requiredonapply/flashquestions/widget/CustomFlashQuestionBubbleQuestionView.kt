/*
 * Shows one flash question bubble with its options and turns a tap on an option into an answered
 * state. setState stores a FlashQuestionState and calls updateView. updateView rebuilds every
 * option view, deriving each option's state from the question state. Each option view reports taps
 * back through onOptionSelected. That method records the answer and passes the question id and
 * order, plus the option value and order, to onFQOptionSelectedListener.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionOption
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionOptionState
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionState
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils

class CustomFlashQuestionBubbleQuestionView : LinearLayout, CustomFlashQuestionBubbleOptionView.OnOptionSelectedListener {

    override fun onOptionSelected(option: FlashQuestionOption) {
        // Pending questions ignore taps, while an Answered question can be answered again, which
        // replaces the earlier choice.
        if(state is FlashQuestionState.Active || state is FlashQuestionState.Answered) {
            state = FlashQuestionState.Answered(state!!.fq, option)
            onFQOptionSelectedListener?.onFQOptionSelectListener(state!!.fq.entityId, state!!.fq.order, option.value, option.order)
            // The rebuild is what makes the chosen bubble appear selected, because option views
            // pick their layout only when they are created.
            updateView()
        }
    }

    interface OnFlashQuestionOptionSelectedListener {
        fun onFQOptionSelectListener(questionId: String, questionOrder: Int, optionValue: String, optionOrder: Int)
    }

    private var state: FlashQuestionState? = null

    var onFQOptionSelectedListener: OnFlashQuestionOptionSelectedListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.cell_bubble_fq_question, this, true)
    }

    fun getState(): FlashQuestionState? = state

    fun setState(state: FlashQuestionState) {
        this.state = state
        updateView()
    }

    /**
     * Alpha runs from 0, fully transparent, to 1, opaque, so the question bubble and the options
     * container can be faded separately.
     */
    fun setAlphaToQuestion(fl: Float) {
        findViewById<RelativeLayout>(R.id.rlBubbleContainer).alpha = fl

    }
    fun setAlphaToOptions(fl: Float) {
        findViewById<LinearLayout>(R.id.llFqOptionsContainer).alpha = fl
    }

    fun updateView() {
        val fqText = state?.fq?.title
        val fqOptions = state?.fq?.options
        // When the title is empty or there are no options, nothing is rebuilt and any earlier
        // option views stay as they were.
        if (TextUtils.isNotEmpty(fqText) && ListUtils.isNotEmpty(fqOptions)) {
            // Clearing first keeps repeated updateView calls from stacking duplicate option views.
            findViewById<LinearLayout>(R.id.llFqOptionsContainer).removeAllViews()

            findViewById<TextView>(R.id.tvBubbleText).text = fqText
            fqOptions?.forEach {
                val optionState = when (state) {
                    is FlashQuestionState.Pending -> {
                        FlashQuestionOptionState.NotSelected(it)
                    }
                    is FlashQuestionState.Active -> {
                        FlashQuestionOptionState.NotSelected(it)
                    }
                    is FlashQuestionState.Answered -> {
                        // Options are matched by value, not identity: with an answer value of Yes
                        // among the options Yes and No, only Yes becomes Selected.
                        if ((state as FlashQuestionState.Answered).optionSelected.value == it.value) {
                            FlashQuestionOptionState.Selected(it)
                        } else {
                            FlashQuestionOptionState.NotSelected(it)
                        }
                    }
                    null -> {
                        FlashQuestionOptionState.Unknown(it)
                    }
                }
                val option = CustomFlashQuestionBubbleOptionView(context, optionState).apply {
                    // Each new option reports its taps back to this view, which closes the loop
                    // through onOptionSelected.
                    onOptionSelectedListener = this@CustomFlashQuestionBubbleQuestionView
                }
                findViewById<LinearLayout>(R.id.llFqOptionsContainer).addView(option)
                // The constructor only inflated the layout, so this call is what fills in the
                // option text.
                option.updateView()
            }
        }
    }

}
