/*
 * Inflates a banner layout of text, icon and a clickable background into this LinearLayout, then
 * fills it from XML attributes during construction. updateView writes the stored attribute text,
 * plus an icon and a background when they are given. Only the background path attaches the click
 * handler, which forwards to listener. setTextToTextView, setNormalState and setWarningState later
 * change the same child views directly; the last two swap icon and background as a pair.
 */
package com.lorvovik.components.library.banner

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenmetra.jobs.R

class CustomBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the text attribute. It stays null when the banner is built without attributes, and
     * updateView writes it out on every call.
     */
    private var cbText: String? = null

    /**
     * Read at click time, so it can be set before or after the click handler is attached.
     */
    var listener: OnBannerClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.banner_custom, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBanner, 0, 0)

            cbText = typedArray.getString(R.styleable.CustomBanner_text)
            // A missing attribute gives -1, which is passed to updateView as null.
            val cbIcon = typedArray.getResourceId(R.styleable.CustomBanner_bannerIcon, -1)
            val cbBackground = typedArray.getResourceId(R.styleable.CustomBanner_bannerBackground, -1)

            updateView(cbIcon.takeIf { it != -1 }, cbBackground.takeIf { it != -1 })

            typedArray.recycle()
        }
    }

    fun updateView(@DrawableRes icon: Int? = null, @DrawableRes background: Int? = null) {

        // Always overwrites the text view. Calling updateView after setTextToTextView therefore
        // replaces the spanned text with cbText.
        this.findViewById<TextView>(R.id.banner_custom_text).text = cbText

        if (icon != null) {
            this.findViewById<ImageView>(R.id.banner_custom_imageView).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context, icon
                    )
                )
            }
        }

        if (background != null) {
            this.findViewById<ConstraintLayout>(R.id.banner_custom_layout_background).apply {
                setBackgroundResource(background)
                // This is the only place a click handler is set. A banner that got no background,
                // from XML or from a later updateView call, does not forward clicks, and
                // setNormalState and setWarningState add no handler.
                setOnClickListener {
                    listener?.onButtonClicked()
                }
            }
        }
    }

    fun setClickListener(listener: OnBannerClickListener) {
        this.listener = listener
    }

    fun setTextToTextView(str : SpannableStringBuilder) {
        this.findViewById<TextView>(R.id.banner_custom_text).text = str
    }

    fun setNormalState() {
        this.findViewById<ImageView>(R.id.banner_custom_imageView).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_attention_energy_blue
                )
            )
        }
        this.findViewById<ConstraintLayout>(R.id.banner_custom_layout_background).apply {
            setBackgroundResource(R.drawable.bg_banner_custom_blue)
        }
    }

    fun setWarningState() {
        this.findViewById<ImageView>(R.id.banner_custom_imageView).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_notice_orange
                )
            )
        }
        this.findViewById<ConstraintLayout>(R.id.banner_custom_layout_background).apply {
            setBackgroundResource(R.drawable.bg_banner_custom_orange)
        }
    }

    interface OnBannerClickListener {
        fun onButtonClicked()
    }
}
