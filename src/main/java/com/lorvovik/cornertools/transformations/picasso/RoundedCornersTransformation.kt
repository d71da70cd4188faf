/*
 * Draws the source through a clamped bitmap shader into a new bitmap of the same size, as one
 * rounded rectangle inset by margin; the area outside it stays transparent.
 */
package com.lorvovik.cornertools.transformations.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the corners of the image by radius, inset by margin.
 */
class RoundedCornersTransformation(private val radius: Float, private val margin: Float, private val corner: Corner) : Transformation {

    enum class Corner { ALL }

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(output).drawRoundRect(RectF(margin, margin, source.width - margin, source.height - margin), radius, radius, paint)
        // Output is always a new bitmap, so the source is recycled here and the caller must not
        // use it again.
        if (output != source) source.recycle()
        return output
    }

    /**
     * Picasso caches results by this key, so instances with equal values share a cached image.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin, corner=$corner)"
}
