/*
 * Shows a title and description from XML attributes or setters, and reports finger-up touches
 * anywhere in the view to a click listener. Each setter stores its value and calls updateViews,
 * which rewrites both text views.
 */
package com.zenmetra.jobs.common.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmetra.jobs.R

class CustomEmptyClickableView : LinearLayout {

    private var title: String? = null
    private var description: String? = null

    private var customOnClickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_empty_clickable_view, this, true)

        // Without attributes updateViews is not called, so the layout's own texts stay until a
        // setter runs.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomEmptyClickableView)

            title = a.getString(R.styleable.CustomEmptyClickableView_clickableTitle)
            description = a.getString(R.styleable.CustomEmptyClickableView_clickableDescription)

            updateViews()

            a.recycle()
        }
    }

    fun setTitle(title: String) {
        this.title = title
        updateViews()
    }

    fun setDescription(description: String) {
        this.description = description
        updateViews()
    }

    fun setValues(title: String, description: String) {
        this.title = title
        this.description = description
        updateViews()
    }

    private fun updateViews() {
        // A null title or description is shown as empty text.
        findViewById<TextView>(R.id.tv_empty_clickable_view_title).text = title ?: ""
        findViewById<TextView>(R.id.tv_empty_clickable_view_description).text = description ?: ""
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every ACTION_UP that reaches this view, including one a child then consumes, and
        // runs before normal dispatch. The result of super is returned unchanged, so the touch
        // still flows to children.
        if (ev.action == MotionEvent.ACTION_UP) {
            customOnClickListener?.onClick(this)
        }

        return super.dispatchTouchEvent(ev)
    }
}
