/*
 * A row view that shows a title and a value on an offer detail screen, with an optional top
 * border. The layout is inflated into the row itself, and the starting text and border come from
 * XML attributes. The title, value and border setters each store their field and then redraw
 * through one shared refresh. A separate tag mode hides the value text and shows a tag label
 * instead.
 */
package com.zenmetra.jobs.common.view.offer.detail

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.zenmetra.jobs.R
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible

import kotlinx.android.synthetic.main.custom_offer_detail_info_row.view.*

class CustomOfferDetailInfoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var title: String? = null
    private var value: String? = null
    private var showTopBorder: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_offer_detail_info_row, this, true)
        // When there are no attributes, no refresh runs here, so the text and background stay as
        // the layout defines them until a setter is called.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.CustomOfferDetailInfoRow)
            title = typedArray.getString(R.styleable.CustomOfferDetailInfoRow_rowTitle)
            value = typedArray.getString(R.styleable.CustomOfferDetailInfoRow_rowValue)
            showTopBorder = typedArray.getBoolean(R.styleable.CustomOfferDetailInfoRow_showTopBorder, true)
            updateViews()
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        this.title = title
        updateViews()
    }

    fun setValue(value: String) {
        this.value = value
        updateViews()
    }

    fun setValues(values: List<String>) {
        // Each item gets a trailing newline, and the default separator is a comma and a space, so
        // ["A", "B"] becomes "A\n, B\n".
        this.value = values.joinToString(transform = { "$it\n" })
        updateViews()
    }

    fun setShowTopBorder(showBorder: Boolean) {
        showTopBorder = showBorder
        updateViews()
    }

    private fun updateViews() {
        tvOfferDetailTitle.text = title
        tvOfferDetailValue.text = value
        if (showTopBorder) {
            setBackgroundResource(R.drawable.white_box_top_border_black_translucent_19)
        } else {
            setBackgroundResource(0)
            background = null
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    // The value view stays hidden from here on, and no method shows it again, although updateViews
    // still writes text into it.
    fun setTagView(text: String) {
        tvOfferDetailValue.gone()
        tvOfferDetailTag.visible()
        tvOfferDetailTag.text = text
    }
}
