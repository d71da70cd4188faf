/*
 * Wraps an inflated layout of a text field, a leading icon, an extra icon and an assistive text
 * into one view whose field reports taps instead of taking typing. The three-argument constructor
 * inflates the layout and, only when XML attributes are given, reads them, applies hint, text,
 * icons and assistive text, and forwards field clicks to onEditTextClicked. After construction,
 * callers change the text, the error state or the extra icon, or switch to a greyed read-only
 * look, through the public methods.
 */
package com.zenmetra.jobs.common.view.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.lorvovik.cornertools.extensions.disable
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.setTextOrHide
import com.lorvovik.cornertools.extensions.show
import kotlinx.android.synthetic.main.custom_non_editable_text_input_layout.view.*

class CustomNonEditableTextInputLayout : ConstraintLayout {

    // Read at click time, not at construction, so it can be assigned after inflation; while it is
    // null, taps on the field do nothing.
    var onEditTextClicked: OnEditTextClicked? = null

    interface OnEditTextClicked {
        fun onEditTextClicked(currentText: String)
    }

    // Both shorter constructors chain down to the three-argument one, so inflation and attribute
    // reading happen in one place.
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.custom_non_editable_text_input_layout, this, true)

        // The click listener is set inside the attrs check, so a view built from code with no
        // attributes does not forward taps to onEditTextClicked.
        context.run {
            if (attrs != null) {
                val styledAttrs = this.obtainStyledAttributes(
                    attrs,
                    R.styleable.CustomNonEditableTextInputLayout, 0, 0
                )

                // Attribute indexes inside the CustomNonEditableTextInputLayout styleable
                val hintAttr = styledAttrs.getString(R.styleable.CustomNonEditableTextInputLayout_inputHint)

                val textAttr = styledAttrs.getString(R.styleable.CustomNonEditableTextInputLayout_inputText)
                val iconAttr = styledAttrs.getDrawable(R.styleable.CustomNonEditableTextInputLayout_inputIcon)
                // Without a tint attribute this falls back to the light_grey colour resource; the
                // value is a resource id that setIcon later resolves to a colour.
                val iconTintAttr = styledAttrs.getResourceId(R.styleable.CustomNonEditableTextInputLayout_inputIconTint, R.color.light_grey)
                val iconExtraAttr = styledAttrs.getDrawable(R.styleable.CustomNonEditableTextInputLayout_inputIconExtra)
                val iconExtraTintAttr = styledAttrs.getResourceId(R.styleable.CustomNonEditableTextInputLayout_inputIconExtraTint, R.color.light_grey)
                val assistiveTextAttr = styledAttrs.getString(R.styleable.CustomNonEditableTextInputLayout_assistiveText)

                setHintAndText(hintAttr, textAttr)
                setIcon(iconAttr, iconTintAttr)
                setIconExtra(iconExtraAttr, iconExtraTintAttr)
                setAssistiveText(assistiveTextAttr)

                etText.setOnClickListener {
                    onEditTextClicked?.onEditTextClicked(etText.text.toString())
                }

                // Recycled only after every attribute has been read, since a recycled TypedArray
                // must not be read again.
                styledAttrs.recycle()
            }
        }
    }

    private fun setHintAndText(hint: String?, text: String?) {
        // A null hint keeps the layout's own hint, while the text is set even when it is null.
        hint?.let { tilText.hint = it }
        etText?.setText(text)
    }


    // A null icon hides the image view; otherwise the tint resource id is resolved to a colour and
    // applied as a colour filter over the drawable.
    private fun setIcon(icon: Drawable?, iconTint: Int?) {
        icon?.run {
            ivIcon.show()
            ivIcon.setImageDrawable(icon)
            iconTint?.let { tint ->
                ivIcon.setColorFilter(
                    ContextCompat.getColor(context, tint)
                )
            }
        } ?: run {
            ivIcon.hide()
        }
    }

    // Public so callers can swap the extra icon after construction; it follows the same show, hide
    // and tint rules as setIcon.
    fun setIconExtra(iconExtra: Drawable?, iconExtraTint: Int?) {
        iconExtra?.run {
            ivIconExtra.show()
            ivIconExtra.setImageDrawable(iconExtra)
            iconExtraTint?.let { tint ->
                ivIconExtra.setColorFilter(
                    ContextCompat.getColor(context, tint)
                )
            }
        } ?: run {
            ivIconExtra.hide()
        }
    }

    private fun setAssistiveText(assistiveText: String?) {
        tvAssistiveText.setTextOrHide(assistiveText)
    }

    fun updateText(newText: String?) {
        // A null argument clears the field to an empty string.
        etText.setText(newText ?: "")
    }

    fun enableError(error: String) {
        // The error display is enabled before its message is set; disableError turns both off
        // again.
        tilText.isErrorEnabled = true
        tilText.error = error
    }

    fun disableError() {
        tilText.isErrorEnabled = false
        tilText.error = ""
    }

    fun getText(): String {
        // Returns an empty string when the field holds no editable text, otherwise its current
        // content as a String.
        etText.text ?: return ""
        etText.text?.run {
            return etText.text.toString()
        }
        return ""
    }

    // Switches to a read-only look: input disabled, grey text, a dotted background with 8dp top
    // and bottom padding, and the leading icon removed from the layout.
    fun disableState() {
        this.etText.disable()
        this.etText.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey))
        // The empty listener replaces the one from the constructor, so taps stop reaching
        // onEditTextClicked.
        this.etText.setOnClickListener {
        }
        this.etText.setBackgroundResource(R.drawable.bg_dotted_line)
        // Padding takes whole pixels, so the dpToPx result is truncated by toInt.
        val px8 = DeviceUtils.dpToPx(context, 8f).toInt()
        this.etText.setPadding(0, px8, 0, px8)
        this.ivIcon.visibility = View.GONE
    }
}
