/*
 * Inflates a layout with a title TextView and a tag list; the title comes from an XML attribute
 * and tags are passed straight to the inner CustomInfoLabelListLayout.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmetra.jobs.R

class LayoutTextCustomInfoLabelList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Read from XML in init; setting it later does not change the shown title, because updateView
     * is only called from init.
     */
    var layoutTitle: String? = null


    init {


        LayoutInflater.from(context).inflate(R.layout.layout_text_custom_info_label, this, true)

        attrs?.also {

            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LayoutTextCustomInfoLabelList, 0, 0)

            layoutTitle = typedArray.getString(R.styleable.LayoutTextCustomInfoLabelList_text_info_layout_title)

            // Runs only when attrs is given, so a view built in code keeps the layout's default
            // title text.
            updateView()

            typedArray.recycle()
        }

    }


    private fun updateView() {
        val labelTitle: TextView = findViewById(R.id.text_title)
        // A missing attribute shows an empty title.
        labelTitle.text = layoutTitle ?: ""

    }

    fun setTags(tags: List<String>) {
        // Replaces nothing itself; the tag list view handles the given strings.
        findViewById<CustomInfoLabelListLayout>(R.id.cmll_macro_tags).setTags(tags)

    }
}
