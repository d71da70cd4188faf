/*
 * Loads an image from a URL into an ImageView through Glide. The new drawable cross-fades over the
 * old one and is center-cropped to fill the view's bounds.
 */
package com.lorvovik.components.library.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class ImageUtils {
    companion object {
        fun loadImage(url: String, imageView: ImageView, context: Context) {
            Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.centerCropTransform())
                .into(imageView)
        }
    }
}
