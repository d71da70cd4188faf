package com.zenmetra.jobs.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * The drop-down field of the phone prefix: a [CustomTextInputLayoutSpinner] under its own name.
 */
class CustomTextInputLayoutDropDown(context: Context, attrs: AttributeSet?) : CustomTextInputLayoutSpinner(context, attrs)
