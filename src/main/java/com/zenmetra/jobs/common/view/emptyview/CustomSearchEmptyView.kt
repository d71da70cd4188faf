/*
 * Inflates a search empty-state layout and sets its image, title and action text once, from XML
 * attributes only.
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

class CustomSearchEmptyView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_search_empty_view, this, true)

        // Without attributes every child keeps what the layout defines.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchEmptyView, 0, 0)

            // 0 is the missing-resource default, checked below so that an absent attribute keeps
            // the layout's image.
            val image = a.getResourceId(R.styleable.CustomSearchEmptyView_searchEmptyImage, 0)
            val title = a.getString(R.styleable.CustomSearchEmptyView_searchEmptyTitle)
            val action = a.getString(R.styleable.CustomSearchEmptyView_searchEmptyAction)

            if (image != 0) {
                (findViewById<View>(R.id.ivImage) as ImageView).setImageResource(image)
            }

            if (title != null) {
                (findViewById<View>(R.id.tvTitle) as TextView).text = title
            }

            // Absent title or action attributes read as null and leave the matching text view
            // unchanged.
            if (action != null) {
                (findViewById<View>(R.id.tvAction) as TextView).text = action
            }
            // Recycled only after all reads, since the typed array must not be used once it is
            // returned.
            a.recycle()
        }
    }

}
