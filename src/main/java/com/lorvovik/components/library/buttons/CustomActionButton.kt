/*
 * A call-to-action button inflated into this LinearLayout. Its text, text color, background and
 * left icon come only from XML attributes and are applied once in init through the private
 * updateView. Clicks on the background layout are forwarded to onButtonClickedListener, which is
 * read at click time and so can be set at any point.
 */
package com.lorvovik.components.library.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenmetra.jobs.R

class CustomActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var ctaText: String? = null
    /**
     * Holds a color resource id, not a color value; ContextCompat.getColor resolves it in
     * updateView. When attributes are present but this one is missing, red_danger is used.
     */
    private var ctaTextColor: Int? = null
    /**
     * Public and nullable; a click with no listener set does nothing.
     */
    var onButtonClickedListener: OnButtonClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.button_custom_action, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomActionButton, 0, 0)

            ctaText = typedArray.getString(R.styleable.CustomActionButton_text)
            ctaTextColor = typedArray.getResourceId(R.styleable.CustomActionButton_textColor, R.color.red_danger)
            // A missing background gives -1, which updateView skips;
            // the icon is checked for -1 the same way.
            val button = typedArray.getResourceId(R.styleable.CustomActionButton_actionBackground, -1)
            val leftCirclePosition = typedArray.getResourceId(R.styleable.CustomActionButton_actionLeftIcon, -1)

            updateView(button, leftCirclePosition)

            typedArray.recycle()
        }

        // Bound outside the attributes block, so a button created without attributes still
        // forwards clicks.
        setUpClickListener()
    }

    private fun updateView(background: Int? = null, leftIcon: Int? = null) {
        this.findViewById<TextView>(R.id.tv_button_text).apply {
            text = ctaText

            ctaTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }

        if (background != null && background != -1) {
            this.findViewById<ConstraintLayout>(R.id.layout_background).apply {
                setBackgroundResource(background)
            }
        }

        if (leftIcon != null && leftIcon != -1) {
            this.findViewById<AppCompatImageView>(R.id.imv_button_left).apply {
                setImageResource(leftIcon)
            }
        }
    }

    private fun setUpClickListener() {
        this.findViewById<ConstraintLayout>(R.id.layout_background).apply {
            setOnClickListener {
                onButtonClickedListener?.onButtonClicked()
            }
        }
    }

    interface OnButtonClickListener {
        fun onButtonClicked()
    }
}
