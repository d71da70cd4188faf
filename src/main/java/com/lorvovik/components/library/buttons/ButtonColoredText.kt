/*
 * A text view styled as a button, whose text color and background change while pressed. Values
 * come from XML attributes or from setters, which only store them. updateView builds a
 * ColorStateList for the text and a StateListDrawable for the background from the current colors,
 * then applies both. The click handler on the text view is bound once in init and forwards to
 * whatever listener is set when a click happens.
 */
package com.lorvovik.components.library.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.zenmetra.jobs.R
import com.lorvovik.components.library.tools.measurement.MeasurementTools

class ButtonColoredText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //region Attributes
    private var text: String? = null
    @ColorRes private var textColor = R.color.white
    @ColorRes private var buttonColor = R.color.energy_blue
    private var allCaps = false

    private var clickListener: OnClickListener? = null
    //endregion

    init {
        LayoutInflater.from(context).inflate(R.layout.button_white_colored_text, this, true)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ButtonWhiteColoredText, 0, 0)

            this.text = typedArray.getString(R.styleable.ButtonWhiteColoredText_text)
            this.textColor =
                typedArray.getInt(R.styleable.ButtonWhiteColoredText_textColor, R.color.white)
            this.buttonColor = typedArray.getInt(R.styleable.ButtonWhiteColoredText_buttonColor, R.color.energy_blue
            )
            this.allCaps = typedArray.getBoolean(R.styleable.ButtonWhiteColoredText_allCaps, false)

            // Runs only when attributes are given; a button made without them shows the layout's
            // defaults until updateView is called.
            updateView()

            typedArray.recycle()
        }
        // Bound outside the attributes block, so clicks are forwarded even for a button created in
        // code.
        setUpClickListener()
    }

    //region Set & Get of setting attributes functions
    fun setText(value: String) {
        this.text = value
    }

    fun setTextColor(@ColorRes color: Int) {
        this.textColor = color
    }

    fun setButtonColor(@ColorRes color: Int) {
        this.buttonColor = color
    }

    fun setAllCaps(value: Boolean) {
        this.allCaps = value
    }

    fun updateView() {
        this.findViewById<TextView>(R.id.tvButtonText).apply {
            text = this@ButtonColoredText.text
            setTextColor(getTextColorStateList())
            isAllCaps = allCaps
            background = getBackgroundsStateList()
        }
    }

    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }
    //endregion

    //region Private methods
    private fun setUpClickListener() {
        this.findViewById<TextView>(R.id.tvButtonText).apply {
            setOnClickListener {
                clickListener?.onClick(it)
            }
        }
    }
    /**
     * Entries are matched in order, and the empty state set matches every state. The pressed entry
     * must therefore come first, or the pressed color would never be picked.
     */
    private fun getTextColorStateList(): ColorStateList {
        // The pressed text is white; otherwise the given text color is used.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed), intArrayOf()
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, textColor)
        )

        return ColorStateList(states, colors)
    }

    /**
     * The normal state uses only the content layer of the rounded box drawable, tinted with
     * buttonColor. The pressed state is a new shape with 4dp corners in the same color at alpha 90
     * of 255, about 35 percent opacity.
     */
    private fun getBackgroundsStateList(): StateListDrawable {
        val activateBtnRadius =
            ContextCompat.getDrawable(context, R.drawable.bg_white_box_radius_4) as LayerDrawable
        val activateBtnContent =
            (activateBtnRadius.findDrawableByLayerId(R.id.box_radius_content) as GradientDrawable).apply {
                // buttonColor is resolved from a resource here, like the text colors.
                setColor(ContextCompat.getColor(context, buttonColor))
            }

        val clickedBtnRadius = GradientDrawable().apply {
            cornerRadius = MeasurementTools.dpToPx(context, 4f)
            setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, buttonColor), 90))
        }

        // As with the text colors, the pressed state is added before the catch-all empty state,
        // because the first matching entry wins.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), clickedBtnRadius)
            addState(intArrayOf(), activateBtnContent)
        }
    }
    //endregion
}
