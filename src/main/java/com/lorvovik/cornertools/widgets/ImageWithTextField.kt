/*
 * Compound LinearLayout that inflates a layout holding an image view and a text view, binds both,
 * then applies XML attributes to them. Construction must run inflate, bind, then read attributes,
 * since every setter reaches the lateinit views. The public setters let callers change the same
 * parts later.
 */
package com.lorvovik.cornertools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.lorvovik.cornertools.R

class ImageWithTextField:LinearLayout{
    constructor(context: Context):this(context,null)
    constructor(context: Context?,attrs: AttributeSet?):super(context,attrs){
        LayoutInflater.from(context).inflate(R.layout.image_with_text_field_layout,this)
        bindViews()
        initAttributes(attrs)

    }
    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.ImageWithTextField)
        setMaxLines(typedArray.getInteger(R.styleable.ImageWithTextField_android_maxLines,0))
        setText(typedArray.getString(R.styleable.ImageWithTextField_android_text))
        setImageResource(typedArray.getResourceId(R.styleable.ImageWithTextField_android_src,0))
        setImageSize(typedArray.getDimension(R.styleable.ImageWithTextField_imageSize,0.0F))
        setTextViewStyle(typedArray.getResourceId(R.styleable.ImageWithTextField_style,0))
        typedArray.recycle()

    }
    private fun setTextViewStyle(style: Int) {
        // 0 means no style was given, so the text view keeps its inflated appearance.
        if (style != 0){
            TextViewCompat.setTextAppearance(textView,style)
        }
    }

    private fun bindViews() {
        imageView = findViewById(R.id.image_with_text_field_iv)
        textView = findViewById(R.id.image_with_text_field_tv)
    }

    lateinit var imageView: ImageView
    lateinit var textView: TextView
    fun setMaxLines(maxLines: Int) {
        // 0, also the value when the attribute is missing, leaves the text view's own line limit
        // in place.
        if (maxLines != 0)
        textView.maxLines=maxLines
    }
    fun setText(text: String?) {
        textView.text = text
    }

    fun getText(): CharSequence? {
        return textView.text
    }

    fun setImageSize(size: Float){
        // The dimension is truncated to whole pixels, e.g. 24.7 becomes 24, and used for both
        // sides by changing the existing layout params in place.
        val sizeInt = size.toInt()
        imageView.layoutParams.height = sizeInt
        imageView.layoutParams.width = sizeInt
    }
    fun setImageResource(resource: Int){
        // Id 0, also the value when src is absent, hides the icon instead of loading an image.
        if (resource == 0)
            setIconVisibility(GONE)
        else {
            setIconVisibility(VISIBLE)
            imageView.setImageResource(resource)
        }
    }

    fun setIconVisibility(visibility: Int){
        imageView.visibility = visibility
    }

    fun setIconClickListener(clickListener: OnClickListener){
        imageView.setOnClickListener(clickListener)
    }
}
