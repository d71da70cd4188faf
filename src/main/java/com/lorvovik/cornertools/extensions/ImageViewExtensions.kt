package com.lorvovik.cornertools.extensions

import android.graphics.PorterDuff
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

/**
 * Load an image into an ImageView from an URL applying a transformation, with an error drawable
 *  and a placeholder. Non-http URLs show the placeholder directly.
 */
fun ImageView.setImageUrlWithTransformation(url: String, transformation: Transformation, @DrawableRes errorDrawable: Int,
                                            @DrawableRes placeholderDrawable: Int) {
    if (context == null) return
    // Any other scheme, including file and content URIs, skips Picasso and shows the placeholder.
    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
        val creator = Picasso.with(context).load(url).centerCrop().transform(transformation).fit()
        // A value of 0 means no drawable, so the error and placeholder resources are only set when
        // positive.
        if (errorDrawable > 0) {
            creator.error(errorDrawable)
        }
        if (placeholderDrawable > 0) {
            creator.placeholder(placeholderDrawable)
        }
        creator.into(this)
    } else {
        // When placeholderDrawable is 0, the view is left empty.
        this.setImageDrawable(if (placeholderDrawable > 0) ContextCompat.getDrawable(context, placeholderDrawable) else null)
    }
}

/**
 * Load an image into an ImageView from an URL, with an error drawable and a placeholer in case
 *  of failed loading.
 */
fun ImageView.setImageUrl(url: String, @DrawableRes errorDrawable: Int, @DrawableRes placeholderDrawable: Int) {
    if (context == null) return
    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
        // fit() defers loading until the view has been measured, and centerCrop needs that size to
        // work.
        val creator = Picasso.with(context).load(url).centerCrop().fit()
        if (errorDrawable > 0) {
            creator.error(errorDrawable)
        }
        if (placeholderDrawable > 0) {
            creator.placeholder(placeholderDrawable)
        }
        creator.into(this)
    } else {
        this.setImageDrawable(if (placeholderDrawable > 0) ContextCompat.getDrawable(context, placeholderDrawable) else null)
    }
}

/**
 * Set an image as source of one ImageView, and tint it with a custom color.
 */
fun ImageView.setImageResourceColored(@DrawableRes drawableResId: Int, @ColorRes colorResId: Int) {
    this.setImageResource(drawableResId)
    // SRC_ATOP keeps the drawable's alpha, so only its opaque pixels take the color.
    this.setColorFilter(ContextCompat.getColor(context, colorResId) , PorterDuff.Mode.SRC_ATOP);
}
