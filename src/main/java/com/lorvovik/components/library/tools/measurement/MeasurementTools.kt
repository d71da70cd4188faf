/*
 * Converts between dp, sp and pixels using a context's resource display metrics. It also reads the
 * default display's pixel size through the window manager.
 */
package com.lorvovik.components.library.tools.measurement

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

@Deprecated(message = "Add this kind of tools to Tools library and add it as dependency")
object MeasurementTools {

    fun getScreenWidthPx(context: Context): Int {
        val displayMetrics = getDefaultDisplayMetrics(context)
        return displayMetrics.widthPixels
    }

    fun getScreenHeightPx(context: Context): Int {
        val displayMetrics = getDefaultDisplayMetrics(context)
        return displayMetrics.heightPixels
    }

    /**
     * Get a display metrics instance of the default display, with sizes in pixel.
     */
    fun getDefaultDisplayMetrics(context: Context): DisplayMetrics {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        // getMetrics fills the passed object in place, which is why a fresh instance is created
        // first.
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    fun dpToPx(context: Context, dp: Float): Float {
        val r = context.resources
        // Scales by the display density, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
    }

    fun pxToDp(context: Context, px: Float): Float {
        // densityDpi divided by 160 is the density scale, so at 480 dpi the scale is 3 and 30 px
        // gives 10 dp.
        return px / (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun spToPx(context: Context, sp: Float): Float {
        val r = context.resources
        // Also applies the user's font scale, so 10 sp at density 2.0 and font scale 1.5 gives 30
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.displayMetrics)
    }
}
