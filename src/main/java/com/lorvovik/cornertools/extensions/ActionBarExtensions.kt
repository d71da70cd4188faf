/*
 * Sets the action bar subtitle from an HTML span that carries a pixel font size and a color.
 */
package com.lorvovik.cornertools.extensions

import android.os.Build
import android.text.Html

import androidx.appcompat.app.ActionBar

fun ActionBar.setSubstitleCustom(sizePx: Int, text: String, colorHex: String = "#FFFFFF") {
    // From API level N the overload with flags is used; older levels take the one-argument form.
    this.subtitle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml("""<span style="font-size:${sizePx}px; color:$colorHex">$text</span>""", Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml("""<span style="font-size:${sizePx}px; color:$colorHex">$text</span>""")
    }
}
