/*
 * Wraps an inflated loading-button layout as a call-to-action control whose label, caps and bold
 * style come from XML attributes or from the three properties. Setting ctaTextAllCaps or
 * ctaTextBold, or calling endLoading, re-runs updateView, which pushes the stored state onto the
 * inner CustomLoadingButton and its btn_offer_detail_apply button. Clicks on the inner button are
 * forwarded to onButtonClickedListener. The enable, disable and loading methods act directly on
 * that inner button.
 */
package com.zenmetra.jobs.common.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomLoadingButton
import com.lorvovik.cornertools.extensions.setBold

class CustomCTABlueButton : RelativeLayout {

    /**
     * Assigning this does not refresh the label by itself; the new text shows once updateView
     * runs, for example from endLoading or from either flag setter.
     */
    var ctaText: String? = null

    var ctaTextAllCaps: Boolean? = null
        set(value) {
            field = value
            updateView()
        }

    var ctaTextBold: Boolean? = null
        set(value) {
            field = value
            updateView()
        }

    var onButtonClickedListener: OnButtonClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come first, because the attribute reads below assign the flag properties,
        // whose setters call updateView and look up child views by id. With attributes present,
        // updateView therefore runs three times during construction.
        LayoutInflater.from(context).inflate(R.layout.footer_loading_button, this, true)

        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.CustomCTABlueButton, 0, 0)
            ctaText = a.getString(R.styleable.CustomCTABlueButton_ctaText)
            // Caps default to true and bold defaults to false when the attribute is absent.
            ctaTextAllCaps =
                a.getBoolean(R.styleable.CustomCTABlueButton_ctaTextAllCaps, true)
            ctaTextBold = a.getBoolean(R.styleable.CustomCTABlueButton_ctaTextBold, false)
            updateView()
            a.recycle()
        }

        setUpClickListener()
    }

    fun setClickListener(listener: OnButtonClickListener) {
        this.onButtonClickedListener = listener
    }

    fun startLoading() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).setLoading(true)
    }

    fun endLoading() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).setLoading(false)
        updateView()
    }

    fun enableButton() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).isEnabled = true
    }

    fun disableButton() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).isEnabled = false
    }

    fun isButtonEnabled(): Boolean {
        return (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).isEnabled
    }

    fun updateView() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).text = ctaText
        // Caps are only ever switched off here, so a later true leaves the button as it is; bold
        // below likewise is only ever added.
        if (null != ctaTextAllCaps && false == ctaTextAllCaps) {
            findViewById<Button>(
                R.id.btn_offer_detail_apply
            ).isAllCaps = false
        }

        if (true == ctaTextBold) {
            val button = (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton)
                .findViewById<Button>(R.id.btn_offer_detail_apply)

            button.setBold()
        }
    }

    private fun setUpClickListener() {
        (findViewById<View>(R.id.b_loading_button) as CustomLoadingButton).setOnClickListener {
            // Clicks made before a listener is set do nothing.
            onButtonClickedListener?.onButtonClicked()
        }
    }

    interface OnButtonClickListener {
        fun onButtonClicked()
    }
}
