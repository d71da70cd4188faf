/*
 * Wraps a lambda in a TextWatcher so callers hear only the finished text of each edit.
 */
package com.zenmetra.jobs.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls afterTextChanged with the field's whole text after each change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable would arrive as the string "null", since Kotlin's toString on null
            // returns that.
            afterTextChanged.invoke(editable.toString())
        }
    })
}
