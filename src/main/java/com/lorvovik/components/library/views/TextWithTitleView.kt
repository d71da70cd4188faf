/*
 * A compound view that inflates a title text view and a content text view into itself, then
 * applies optional XML attributes to them. The three-argument constructor does all the work, and
 * the other two delegate to it. Each attribute is read once from the styled array and handed to a
 * public setter, and the array is then recycled. The setters treat null text and zero numbers as
 * "not set", so the values from the inflated layout stay in place. This lets the same setters
 * serve both XML and code callers.
 */
package com.lorvovik.components.library.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.databinding.ViewTextWithTitleBinding

class TextWithTitleView : ConstraintLayout {

    private lateinit var viewBinding: ViewTextWithTitleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as the parent attaches the inflated children to this layout. It must run
        // before the attribute block, because every setter reads the lateinit viewBinding, which
        // would throw if it were still uninitialized.
        viewBinding =
            ViewTextWithTitleBinding.inflate(
                LayoutInflater.from(context),
                this
            )

        attrs?.let {

            context.obtainStyledAttributes(
                attrs,
                R.styleable.TextWithTitleView, 0, 0
            ).apply {
                val titleText = getString(R.styleable.TextWithTitleView_title_text)
                val titleSpacingMultiplier =
                    getFloat(R.styleable.TextWithTitleView_title_spacing_multiplier, 0f)
                val contentText = getString(R.styleable.TextWithTitleView_content_text)
                val contentSpacingMultiplier =
                    getFloat(R.styleable.TextWithTitleView_content_spacing_multiplier, 0f)
                val contentLines = getInteger(R.styleable.TextWithTitleView_content_lines, 0)

                setTitleText(titleText)
                setTitleSpacingMultiplier(titleSpacingMultiplier)
                setContentText(contentText)
                setContentSpacingMultiplier(contentSpacingMultiplier)
                setContentMaxLines(contentLines)

                recycle()

            }

        }

    }

    //region Methods

    fun setTitleText(titleText: String?) {
        titleText?.let { viewBinding.textWithTitleTitle.text = it }
    }

    fun setContentText(contentText: String?) {
        contentText?.let { viewBinding.textWithTitleContent.text = it }
    }

    fun setContentMaxLines(contentMaxLines: Int) {
        // Zero means "not given", so this setter can never set maxLines to 0.
        if (contentMaxLines != 0) {
            viewBinding.textWithTitleContent.maxLines = contentMaxLines
        }
    }

    /**
     * Keeps the current extra spacing and changes only the multiplier. For example, 1.5 makes each
     * line one and a half times the font's normal height, plus that extra.
     */
    fun setTitleSpacingMultiplier(titleSpacingMultiplier: Float) {
        if (titleSpacingMultiplier != 0f)
            viewBinding.textWithTitleTitle.setLineSpacing(
                viewBinding.textWithTitleTitle.lineSpacingExtra,
                titleSpacingMultiplier
            )
    }

    fun setContentSpacingMultiplier(contentSpacingMultiplier: Float) {
        if (contentSpacingMultiplier != 0f)
            viewBinding.textWithTitleContent.setLineSpacing(
                viewBinding.textWithTitleContent.lineSpacingExtra,
                contentSpacingMultiplier
            )
    }

    //endregion

}
