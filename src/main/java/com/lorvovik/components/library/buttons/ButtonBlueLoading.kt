/*
 * A blue button with a three-dot loader, inflated into this LinearLayout and configured from XML
 * attributes. The setters only store values; updateView copies the text and caps setting onto the
 * inner Button, and init calls it once after reading attributes. showLoading and hideLoading swap
 * the button label for the loader and back, tracked by isLoading. enable and disable toggle the
 * Button and its opacity.
 */
package com.lorvovik.components.library.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout

import com.zenmetra.jobs.R
import com.lorvovik.components.library.loaders.LoaderThreeDots

class ButtonBlueLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ButtonState, LoadingState {

    //region Attributes
    private var text = ""
    private var hasLoader = false
    /**
     * True between showLoading and hideLoading. Both methods check it, so repeated calls do
     * nothing.
     */
    private var isLoading = false
    private var allCaps = false

    private var clickListener: OnClickListener? = null
    //endregion

    init {
        LayoutInflater.from(context).inflate(R.layout.button_blue_loading, this, true)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ButtonBlueLoading, 0, 0)

            if (typedArray.hasValue(R.styleable.ButtonBlueLoading_text)) {
                text = typedArray.getString(R.styleable.ButtonBlueLoading_text) ?: ""
            }

            hasLoader = typedArray.getBoolean(R.styleable.ButtonBlueLoading_hasLoader, false)
            allCaps = typedArray.getBoolean(R.styleable.ButtonBlueLoading_allCaps, false)

            typedArray.recycle()
        }

        updateView()
        setUpClickListener()
    }

    //region Set & Get of setting attributes functions
    fun setText(text: String) {
        this.text = text
    }

    fun setHasLoader(value: Boolean) {
        this.hasLoader = value
    }

    fun setAllCaps(value: Boolean) {
        this.allCaps = value
    }

    /**
     * Must be called after setText or setAllCaps for them to show. It writes the text even while
     * loading, which puts the label back beside the visible loader.
     */
    fun updateView() {
        this.findViewById<Button>(R.id.bBlueButton).apply {
            text = this@ButtonBlueLoading.text
            isAllCaps = this@ButtonBlueLoading.allCaps
        }
    }

    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }
    //endregion

    //region LoadingState interface methods
    override fun isLoading(): Boolean = isLoading

    override fun showLoading() {
        if (isLoading) return

        // The label is blanked rather than saved, because hideLoading restores it from the text
        // field.
        this.findViewById<Button>(R.id.bBlueButton).text = ""
        this.findViewById<LoaderThreeDots>(R.id.loader).visibility = VISIBLE
        isLoading = true
    }

    override fun hideLoading() {
        if (!isLoading) return

        if (text != null) {
            this.findViewById<Button>(R.id.bBlueButton).text = text
        }
        this.findViewById<LoaderThreeDots>(R.id.loader).visibility = GONE
        isLoading = false
    }
    //endregion

    //region ButtonState interface methods
    override fun enable() {
        this.findViewById<Button>(R.id.bBlueButton).apply {
            isEnabled = true
            alpha = 1.0f
        }
    }

    override fun disable() {
        this.findViewById<Button>(R.id.bBlueButton).apply {
            isEnabled = false
            // Half opacity marks the disabled look; enable resets it to 1.0.
            alpha = 0.5f
        }
    }

    /**
     * Reads the inner Button itself, so the result follows the last enable or disable call.
     */
    override fun isButtonEnabled(): Boolean = this.findViewById<Button>(R.id.bBlueButton).isEnabled
    //endregion

    //region Private methods
    private fun setUpClickListener() {
        this.findViewById<Button>(R.id.bBlueButton).apply {
            setOnClickListener {
                // The listener is looked up on each click, so setClickListener still works after
                // init without rebinding.
                clickListener?.onClick(it)
            }
        }
    }
    //endregion
}
