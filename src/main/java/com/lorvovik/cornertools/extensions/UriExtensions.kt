/*
 * Views the Uri in a new task, so a non-activity Context can start it.
 */
package com.lorvovik.cornertools.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Uri.openInBrowser(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
