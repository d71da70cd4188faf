/*
 * Inflates a layout with one text view and shows only the first character of a string in it. The
 * string comes either from the letter XML attribute during construction or from
 * setLetterToPlaceHolder.
 */
package com.lorvovik.components.library.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmetra.jobs.R
import kotlinx.android.synthetic.main.logo_letter_placeholder.view.*

class LogoLetterPlaceHolder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Only init calls updateView, so assigning this property later does not change what is shown.
    var logoLetter: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.logo_letter_placeholder, this, true)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.LogoLetterPlaceHolder, 0, 0)
            logoLetter = array.getString(R.styleable.LogoLetterPlaceHolder_letter)
            updateView()
            array.recycle()
        }
    }

    private fun updateView() {
        // A null or empty letter leaves the text view untouched, and "Blue" shows "B".
        if (!logoLetter.isNullOrEmpty()) {
            val tvLogoText = findViewById<TextView>(R.id.tv_logo_text)
            tvLogoText.text = logoLetter!![0].toString()
        }
    }

    // Empty text is ignored. This path does not update logoLetter.
    fun setLetterToPlaceHolder(text: String) {
        if (text.isNotEmpty()) {
            tv_logo_text.text = text[0].toString()
        }
    }
}
