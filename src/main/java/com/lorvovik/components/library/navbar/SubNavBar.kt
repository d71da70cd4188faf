/*
 * Inflates a bar layout with a letter placeholder, an image view and a text view.
 * setImageToImageHolder loads a URL into the image view, makes it visible and hides the
 * placeholder. No method here shows the placeholder again, so a later setLetterToPlaceHolder
 * changes a hidden view. setTextToSubNavBar passes styled text straight to the text view.
 */
package com.lorvovik.components.library.navbar

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenmetra.jobs.R
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.lorvovik.components.library.utils.ImageUtils
import kotlinx.android.synthetic.main.sub_nav_bar.view.*

class SubNavBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var subNavBarText: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sub_nav_bar, this, true)

        if (attrs != null) {
            // This reads the LogoLetterPlaceHolder styleable's letter; the value is stored but
            // updateView does nothing with it.
            val array = context.obtainStyledAttributes(attrs, R.styleable.LogoLetterPlaceHolder, 0, 0)
            subNavBarText = array.getString(R.styleable.LogoLetterPlaceHolder_letter)
            updateView()
            array.recycle()
        }
    }

    private fun updateView() {
    }

    fun setLetterToPlaceHolder(text: String) {
        // The child keeps only the first character and ignores empty text.
        logo_letter_placeholder.setLetterToPlaceHolder(text)
    }

    fun setImageToImageHolder(url: String) {
        ImageUtils.loadImage(url, snb_image, context)
        // The visibility switch happens as soon as loadImage returns, whatever the outcome of the
        // load.
        snb_image.visible()
        logo_letter_placeholder.gone()
    }

    fun setTextToSubNavBar(text: SpannableStringBuilder) {
        // Any spans in the builder are kept on the text view.
        snb_text.text = text
    }
}
