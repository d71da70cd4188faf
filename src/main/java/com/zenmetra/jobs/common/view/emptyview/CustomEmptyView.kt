/*
 * Inflates an empty-state layout and fills its image, background, title and description from XML
 * attributes, with no way to change them afterwards.
 */
package com.zenmetra.jobs.common.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenmetra.jobs.R

class CustomEmptyView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_empty_view, this, true)


        // With no attributes nothing is applied, not even the default background below.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomEmptyView, 0, 0)

            // A resource id of 0 means the attribute is missing, and the layout's own image is
            // kept.
            val image = a.getResourceId(R.styleable.CustomEmptyView_emptyViewImage, 0)
            // Unlike the image, the background is always set, falling back to
            // empty_view_applications_bg.
            val backgroundImage = a.getResourceId(R.styleable.CustomEmptyView_emptyViewBackground, R.drawable.empty_view_applications_bg)
            val title = a.getString(R.styleable.CustomEmptyView_emptyViewTitle)
            val description = a.getString(R.styleable.CustomEmptyView_emptyViewDescription)

            if (image != 0) {
                (findViewById<View>(R.id.ivImage) as ImageView).setImageResource(image)
            }

            (findViewById<View>(R.id.ivBackground) as ImageView).setBackgroundResource(backgroundImage)

            // Null text attributes leave the layout's texts as they are.
            if (title != null) {
                (findViewById<View>(R.id.tvTitle) as TextView).text = title
            }

            if (description != null) {
                (findViewById<View>(R.id.tvDescription) as TextView).text = description
            }
            a.recycle()
        }
    }

}
