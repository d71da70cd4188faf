/*
 * Draws one answer bubble for a flash question and reports a tap on it to a listener. The
 * state-taking constructor picks and inflates the layout once, based on the option state, and
 * wires the click handler. After that, state changes only refresh the text through updateView. A
 * tap marks the option selected and calls onOptionSelectedListener, which the question view uses
 * to rebuild its options.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionOption
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionOptionState

class CustomFlashQuestionBubbleOptionView : LinearLayout {

    var onOptionSelectedListener: OnOptionSelectedListener? = null

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: FlashQuestionOption)
    }

    private var state: FlashQuestionOptionState? = null

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, state: FlashQuestionOptionState) : this(context, null as AttributeSet?) {
        this.state = state
        // The layout is fixed here: Selected gets its own look, while NotSelected and Unknown
        // share the plain one.
        val layoutId = when (state) {
            is FlashQuestionOptionState.NotSelected -> R.layout.cell_bubble_fq_option
            is FlashQuestionOptionState.Selected -> R.layout.cell_bubble_fq_option_selected
            is FlashQuestionOptionState.Unknown -> R.layout.cell_bubble_fq_option
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)

        // Both layouts must contain rlBubbleContainer and tvBubbleText, because this click hookup
        // and updateView look them up by id.
        findViewById<FrameLayout>(R.id.rlBubbleContainer).setOnClickListener {
            notifyOptionSelected()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // A state of the same kind as the current one leaves the view untouched
    fun setState(state: FlashQuestionOptionState) {
        if (this.state == null || (this.state!!::class != state::class)) {
            this.state = state
            updateView()
        }
    }

    fun updateView() {
        val text = findViewById<TextView>(R.id.tvBubbleText)
        text.text = state?.option?.value
    }

    private fun notifyOptionSelected() {
        // Taps on an already selected option are ignored. Otherwise state becomes Selected before
        // the listener fires, which requires state to have been set, for example by the
        // state-taking constructor.
        if (state !is FlashQuestionOptionState.Selected) {
            state = FlashQuestionOptionState.Selected(state!!.option)
            onOptionSelectedListener?.onOptionSelected((state as FlashQuestionOptionState.Selected).option)
        }
    }


}
