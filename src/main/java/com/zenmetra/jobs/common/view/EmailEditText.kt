/*
 * Keeps an e-mail field lower-case and free of whitespace by rewriting the text in place after
 * each change, through a TextWatcher added in init.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class EmailEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyle) {

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            var i = 0
            // The length is taken once; the check inside the loop stops indexing past the end
            // after whitespace removal shortens s.
            val length = s!!.length
            while (i < length) {

                if (i < s.length) {
                    if (Character.isUpperCase(s[i])) {
                        // Changing s inside afterTextChanged makes the watcher run again on the
                        // updated text.
                        s.replace(i, i + 1, Character.toLowerCase(s[i]).toString())
                    }
                    if (s[i].isWhitespace()) {
                        s.replace(i, i + 1, "")
                    }
                }
                i++
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //no-op
        }
    }

    init {

        addTextChangedListener(textWatcher)
    }

}
