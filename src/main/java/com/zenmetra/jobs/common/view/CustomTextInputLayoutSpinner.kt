/*
 * Builds a drop-down field from a hinted text input over a hidden-style Spinner: tapping the
 * EditText opens the spinner's list, and a chosen option's text is written back into the EditText.
 * Options come from XML attributes or addOptionsToSpinner, which always puts an empty placeholder
 * at spinner index 0. selectedItemPosition shifts between caller positions and spinner positions
 * by one. onItemSelected ignores the first event while selectedIndex is null, then updates the
 * text and calls the listener set through setOnItemSelectedListener.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.zenmetra.jobs.R
import com.lorvovik.cornertools.extensions.disable
import com.google.android.material.textfield.TextInputLayout

open class CustomTextInputLayoutSpinner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), AdapterView.OnItemSelectedListener {

    private var onOptionsSelectedListener: OnOptionSelectedListener? = null
    /**
     * Stays null until the first selection event or the selectedItemPosition setter; while null,
     * the next onItemSelected is treated as the spinner's setup event and skipped.
     */
    private var selectedIndex: Int? = null
    private var hint: String? = null
    private var options: Array<CharSequence>? = null
    /**
     * Null unless the XML gives a colour, so the tint step at the end of init runs only then.
     */
    private var backgroundColor: Int? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_text_input_layout_spinner, this, true)

        attrs?.also {
            // The typed array is read for hint, options and colour, then recycled once the options
            // have been added.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayoutSpinner)
            hint = typedArray.getString(R.styleable.CustomTextInputLayoutSpinner_spinnerHint)
            options = typedArray.getTextArray(R.styleable.CustomTextInputLayoutSpinner_spinnerInitOptions)
            // Only a given colour tints the field.
            if (typedArray.hasValue(R.styleable.CustomTextInputLayoutSpinner_backgroundColor))
                backgroundColor = typedArray.getInt(R.styleable.CustomTextInputLayoutSpinner_backgroundColor, 0)
            findViewById<TextInputLayout>(R.id.tilSpinner).hint = hint
            options?.also {
                // XML options go through addOptionsToSpinner too, so ["A","B"] is stored as
                // ["","A","B"] with the placeholder first.
                addOptionsToSpinner(it.map(CharSequence::toString))
            }
            typedArray.recycle()
        }

        // Registered after any adapter is set in the attrs block.
        findViewById<Spinner>(R.id.sSpinner).onItemSelectedListener = this


        findViewById<EditText>(R.id.etSpinner).setOnClickListener {
            onEditTextClicked()
        }

        // backgroundTintList exists only from API 21, so older devices keep the default
        // background.
        backgroundColor?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val colorStateList = ColorStateList.valueOf(it)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    findViewById<EditText>(R.id.etSpinner).backgroundTintList = colorStateList
                }
            }
        }
    }

    fun setOnItemSelectedListener(onOptionSelectedListener: OnOptionSelectedListener) {
        onOptionsSelectedListener = onOptionSelectedListener
    }

    /**
     * Caller positions exclude the placeholder: spinner index 1 reads as 0 and the placeholder
     * reads as -1; setting 2 selects spinner index 3.
     */
    var selectedItemPosition: Int
        get() = findViewById<Spinner>(R.id.sSpinner).selectedItemPosition - 1
        set(position) {
            findViewById<Spinner>(R.id.sSpinner).setSelection(position + 1)
            // Making selectedIndex non-null means the selection event this causes is handled, not
            // skipped as the setup event.
            selectedIndex = position + 1
        }

    /**
     * Disables the EditText and greys both its text and the drop-down arrow; the wrapped drawable
     * is tinted, not the loaded one.
     */
    fun setDisabledGreyMode() {
        findViewById<EditText>(R.id.etSpinner).disable()
        val backgroundImg = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down)
        if (backgroundImg != null) {
            val mutateImg = DrawableCompat.wrap(backgroundImg)
            DrawableCompat.setTint(mutateImg, ContextCompat.getColor(context, R.color.light_grey))
            findViewById<EditText>(R.id.etSpinner).setCompoundDrawablesWithIntrinsicBounds(null, null, mutateImg, null)
        }
        findViewById<EditText>(R.id.etSpinner).setTextColor(ContextCompat.getColor(context, R.color.light_grey))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.d("SPINNER", "onNothingSelected")
    }

    /**
     * position is the spinner index including the placeholder, and options holds the same
     * placeholder, so options[position] is the shown text.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first selection event comes from the spinner's own setup and is ignored
        if (selectedIndex == null) {
            // -1 marks the setup event as consumed.
            selectedIndex = -1
            return
        }

        selectedIndex = position
        val option = options?.get(position)

        // Picking the placeholder writes an empty string.
        findViewById<EditText>(R.id.etSpinner).setText(option)

        // Receives the raw spinner index, so the first real option is reported as 1.
        onOptionsSelectedListener?.onOptionSelected(selectedIndex!!, option.toString())

    }

    fun addOptionsToSpinner(optionList: List<String>) {

        // A copy is taken, so the placeholder is inserted into this view's own list and the
        // caller's list stays as it was.
        val options = ArrayList(optionList)

        // Empty first entry acts as the "nothing selected" placeholder
        options.add(0, "")

        this.options = options.toTypedArray<CharSequence>()

        // The adapter is backed by the local list with the placeholder; every drop-down row is
        // inflated fresh rather than reusing convertView.
        findViewById<Spinner>(R.id.sSpinner).adapter = object : ArrayAdapter<String>(context, R.layout.cell_spinner, options) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root = inflater.inflate(R.layout.cell_spinner, null) as TextView
                root.text = options[position]
                if (position == 0) {
                    // A zero-height row hides the placeholder in the opened list.
                    root.height = 0
                }
                return root
            }
        }
    }

    private fun onEditTextClicked() {
        findViewById<Spinner>(R.id.sSpinner).performClick()
    }

    /**
     * Lets other code open the list the same way a tap on the EditText does.
     */
    fun performClickOnSpinner() {
        findViewById<Spinner>(R.id.sSpinner).performClick()
    }

    /**
     * Called with the spinner index and the option's text.
     */
    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int, value: String)
    }


}
