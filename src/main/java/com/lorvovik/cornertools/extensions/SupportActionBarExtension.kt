package com.lorvovik.cornertools.extensions

import android.text.Html

import androidx.appcompat.app.ActionBar

fun ActionBar.setTextColor(text: String, colorId: String) {
    // Only the exact lowercase "#ff" alpha prefix (or else a bare "#") is removed, so "#FFAABBCC" keeps its alpha and becomes
    // an invalid color.
    this.title = Html.fromHtml("<font color=\"#" + colorId.removePrefix("#ff").removePrefix("#") + "\">$text</font>")
}
