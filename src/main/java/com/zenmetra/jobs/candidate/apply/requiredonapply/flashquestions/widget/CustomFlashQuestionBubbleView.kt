/*
 * Serves as a base for bubble views and inflates a layout chosen by the subclass into itself
 * during construction. getBubbleLayout is called from the superclass constructor, before subclass
 * fields are initialized, so it must not depend on them.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

abstract class CustomFlashQuestionBubbleView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(getBubbleLayout(), this, true)
    }

    abstract fun getBubbleLayout(): Int
}
