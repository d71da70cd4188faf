/*
 * Builds a banner from include_info_banner_top with body text, an optional title and an OK button,
 * filled from XML attributes at construction or later through the setters. The banner is the
 * button's own click listener and forwards each click to onnOkButtonClickedListener.
 */
package com.zenmetra.jobs.common.view.topBanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.utils.TextUtils

class CustomInfoTopBannerView : LinearLayout, View.OnClickListener {

    interface onOkButtonClicked {
        fun onConfirmBannerClicked()
    }

    /**
     * Must be assigned before the button is tapped: onClick reads it unconditionally, so an unset
     * listener throws UninitializedPropertyAccessException.
     */
    lateinit var onnOkButtonClickedListener: onOkButtonClicked

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.include_info_banner_top, this, true)

        // Attributes are read only when inflated from XML; with attrs null the views keep the
        // layout's defaults.
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.CustomInfoTopBannerView, 0, 0)

            val initialText = typedArray?.getString(R.styleable.CustomInfoTopBannerView_bannerText)
            val title = typedArray?.getString(R.styleable.CustomInfoTopBannerView_bannerTitle)
            val buttonText = typedArray?.getString(R.styleable.CustomInfoTopBannerView_bannerButtonText)

            findViewById<TextView>(R.id.tv_info_banner_text).text = initialText
            // The title view is shown and filled only when the attribute has text; otherwise it
            // keeps the visibility the layout gives it.
            if(TextUtils.isNotEmpty(title)) {
                findViewById<TextView>(R.id.tv_info_banner_title).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_info_banner_title).text = title
            }

            findViewById<Button>(R.id.btn_info_banner_ok).text = buttonText

            typedArray?.recycle()
        }

        // Registered outside the attrs block so clicks are forwarded whether the view came from
        // XML or from code.
        findViewById<Button>(R.id.btn_info_banner_ok).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        onnOkButtonClickedListener.onConfirmBannerClicked()
    }

    fun setTitleText(titleText: String) {
        findViewById<TextView>(R.id.tv_info_banner_title).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_info_banner_title).text = titleText
    }

    fun setLabelText(labelText: String) {
        findViewById<TextView>(R.id.tv_info_banner_text).text = labelText
    }

    fun setButtonCTAText(buttonText: String) {
        findViewById<Button>(R.id.btn_info_banner_ok).text = buttonText
    }
}
