/*
 * Inflates view_custom_select_position_banner into this LinearLayout at construction and fills its
 * single text view, either as plain text or as a sentence with one coloured part.
 */
package com.zenmetra.jobs.common.view.topBanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmetra.jobs.R
import com.lorvovik.cornertools.extensions.TextViewColorSpan
import com.lorvovik.cornertools.extensions.setTextWithColoredSpan

class SelectPositionBannerCustomView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    init {
        inflateView()
    }

    private fun inflateView() {
        View.inflate(context, R.layout.view_custom_select_position_banner, this)
    }

    /**
     * Joins the parts with a space and a trailing period, so "Select" and "a position" become
     * "Select a position.", and passes coloredText with textColor as a TextViewColorSpan.
     */
    fun setupTextWithColorSpan(normalText: String, coloredText: String, textColor: Int) {
        val textToSetup = findViewById<TextView>(R.id.tv_banner_select_position)
        textToSetup.setTextWithColoredSpan(
            "$normalText $coloredText.",
            TextViewColorSpan(coloredText, textColor)
        )
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tv_banner_select_position).text = text
    }
}
