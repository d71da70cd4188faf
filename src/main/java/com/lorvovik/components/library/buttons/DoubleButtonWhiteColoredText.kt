/*
 * Inflates a layout holding two child buttons and keeps, for each side, its text, text color,
 * background color, caps flag and click listener in fields that are then pushed onto the left or
 * right child. XML attributes fill the fields during construction. The public setters overwrite
 * some fields and then re-apply that whole side. Each private setUp method reads only fields, so
 * it can run again at any time and always applies the current full state.
 */
package com.lorvovik.components.library.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenmetra.jobs.R
import kotlinx.android.synthetic.main.double_button_white_colored_text.view.*

class DoubleButtonWhiteColoredText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var leftText: String? = null
    private var leftClickListener: OnClickListener? = null
    // Defaults to a color resource id, and this int is passed unchanged to the child button's
    // setTextColor.
    private var leftTextColor: Int = R.color.black
    private var leftBackgroundColor: Int = R.color.white
    private var rightText: String? = null
    private var rightClickListener: OnClickListener? = null
    private var rightTextColor: Int = R.color.black
    private var rightBackgroundColor: Int = R.color.white
    private var leftAllCaps: Boolean = false
    private var rightAllCaps: Boolean = false


    init {
        LayoutInflater.from(context).inflate(R.layout.double_button_white_colored_text, this, true)
        // When the view is built in code without attributes, nothing reaches the children until a
        // public setter is called.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DoubleButtonWhiteColoredText, 0, 0)
            this.leftText = ta.getString(R.styleable.DoubleButtonWhiteColoredText_leftText)
            // getInt returns the attribute's integer value, or the resource id when the attribute
            // is absent.
            this.leftTextColor = ta.getInt(R.styleable.DoubleButtonWhiteColoredText_leftTextColor, R.color.black)
            this.leftAllCaps = ta.getBoolean(R.styleable.DoubleButtonWhiteColoredText_leftAllCaps, false)
            this.leftBackgroundColor = ta.getInt(R.styleable.DoubleButtonWhiteColoredText_leftBg, R.color.white)

            this.rightText = ta.getString(R.styleable.DoubleButtonWhiteColoredText_rightText)
            this.rightTextColor = ta.getInt(R.styleable.DoubleButtonWhiteColoredText_rightTextColor, R.color.black)
            this.rightAllCaps = ta.getBoolean(R.styleable.DoubleButtonWhiteColoredText_rightAllCaps, false)
            this.rightBackgroundColor = ta.getInt(R.styleable.DoubleButtonWhiteColoredText_rightBg, R.color.white)

            setUpLeftButton()
            setUpRightButton()
            setUpClickListener()
            // The setUp calls only read fields, so the typed array can be recycled after them.
            ta.recycle()
        }

    }

    // Replaces text, text color and caps but keeps the current background color, then re-applies
    // every left-side property.
    fun setUpLeftButton(text: String, color: Int, allCaps: Boolean) {
        leftText = text
        leftTextColor = color
        leftAllCaps = allCaps
        setUpLeftButton()
    }

    fun setUpRightButton(text: String, color: Int, allCaps: Boolean) {
        rightText = text
        rightTextColor = color
        rightAllCaps = allCaps
        setUpRightButton()
    }

    // Both listeners are stored, so a later attribute-free rebuild of the click setup still finds
    // them.
    fun setClickListener(leftClickListener: OnClickListener, rightClickListener: OnClickListener) {
        this.leftClickListener = leftClickListener
        this.rightClickListener = rightClickListener
        setUpClickListener()
    }

    private fun setUpClickListener() {
        // A null listener is skipped, so that button keeps any listener it already had.
        leftClickListener?.let { leftButton.setClickListener(it) }
        rightClickListener?.let { rightButton.setClickListener(it) }
    }

    private fun setUpLeftButton() {
        // A null text leaves the child's existing text in place.
        leftText?.let { leftButton.setText(it) }
        leftButton.setButtonColor(leftBackgroundColor)
        leftButton.setTextColor(leftTextColor)
        leftButton.setAllCaps(leftAllCaps)
        leftButton.setButtonColor(leftBackgroundColor)
        // updateView runs last, after all properties have been set on the child.
        leftButton.updateView()
    }

    private fun setUpRightButton() {
        rightText?.let { rightButton.setText(it) }
        rightButton.setButtonColor(rightBackgroundColor)
        rightButton.setTextColor(rightTextColor)
        rightButton.setAllCaps(rightAllCaps)
        rightButton.setButtonColor(rightBackgroundColor)
        rightButton.updateView()
    }

}
