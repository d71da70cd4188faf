/*
 * Reads a content URI's display name through the content resolver and copies an input stream into
 * an in-memory byte buffer. Both helpers catch failures inside their main work and return a
 * fallback: an empty string or null.
 */
package com.zenmetra.jobs.common.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.InputStream

// Returns the display name of the content, or an empty string when it can't be read.
fun Uri.getRealPath(context: Context): String {
    val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
    val cursor = context.contentResolver.query(this, projection, null, null, null)
        ?: return ""
    val colIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
    var result = ""
    try {
        // If the cursor has no rows, getString throws, the empty catch swallows it, and the empty
        // result is returned.
        cursor.moveToFirst()
        result = cursor.getString(colIndex)
    } catch (e: Exception) {
    } finally {
        cursor.close()
    }
    return result
}

fun InputStream.getOutputStream(): ByteArrayOutputStream? {
    var len: Int
    val size = 1024
    val buf = ByteArray(size)
    val byteBuffer = ByteArrayOutputStream()
    return try {
        // Reads in 1024-byte chunks until read returns -1 or 0. For example, 2500 bytes arrive as
        // 1024, 1024 and 452. Any read failure makes the whole call return null.
        while (this.read(buf, 0, buf.size).also { len = it } > 0) byteBuffer.write(buf, 0, len)
        byteBuffer.flush()
        byteBuffer
    } catch (e: Exception) {
        null
    }
}
