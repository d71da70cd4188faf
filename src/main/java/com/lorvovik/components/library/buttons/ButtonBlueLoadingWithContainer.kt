/*
 * Wraps a ButtonBlueLoading, found by the bblButton id in its inflated layout, and passes every
 * loading, enabled-state and view call through to it. Attribute values read at construction go to
 * the inner button's setters first and are then applied with its updateView. That order matters
 * because the inner setters only store values. This class keeps its own fields only to pass them
 * on, and it forwards its click listener to the inner button.
 */
package com.lorvovik.components.library.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenmetra.jobs.R

class ButtonBlueLoadingWithContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ButtonState, LoadingState {

    //region Attributes
    private var text = ""
    private var hasLoader = false
    private var allCaps = false

    private var clickListener: OnClickListener? = null
    //endregion

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.button_blue_loading_with_container_bottom, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ButtonBlueLoadingWithContainer, 0, 0
            )

            if (typedArray.hasValue(R.styleable.ButtonBlueLoadingWithContainer_text)) {
                text =
                    typedArray.getString(R.styleable.ButtonBlueLoadingWithContainer_text) ?: ""
            }

            hasLoader =
                typedArray.getBoolean(R.styleable.ButtonBlueLoadingWithContainer_hasLoader, false)
            allCaps =
                typedArray.getBoolean(R.styleable.ButtonBlueLoadingWithContainer_allCaps, false)

            // Runs only when attributes are given. Without them, the inner button keeps whatever
            // its own layout attributes set.
            setUpButton()
            // Does nothing here because no listener has been set yet; setClickListener calls it
            // again.
            setUpClickListener()
            updateView()

            typedArray.recycle()
        }
    }

    //region LoadingState interface methods
    override fun isLoading(): Boolean = this.findViewById<ButtonBlueLoading>(R.id.bblButton).isLoading()

    override fun showLoading() {
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).showLoading()
    }

    override fun hideLoading() {
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).hideLoading()
    }
    //endregion

    //region ButtonState interface methods
    override fun isButtonEnabled(): Boolean = this.findViewById<ButtonBlueLoading>(R.id.bblButton).isButtonEnabled()

    override fun enable() {
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).enable()
    }

    override fun disable() {
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).disable()
    }
    //endregion

    //region Set & Get of setting attributes functions
    fun updateView() {
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).updateView()
    }

    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
        // Forwards the listener at once, since the inner button reads its own listener only when
        // clicked.
        setUpClickListener()
    }
    //endregion

    //region Private Methods
    private fun setUpButton() {
        // text is never null, so let always runs. An empty string clears the inner label once
        // updateView applies it.
        text.let { this.findViewById<ButtonBlueLoading>(R.id.bblButton).setText(it) }
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).setAllCaps(allCaps)
        this.findViewById<ButtonBlueLoading>(R.id.bblButton).setHasLoader(hasLoader)
    }

    private fun setUpClickListener() {
        clickListener?.let { this.findViewById<ButtonBlueLoading>(R.id.bblButton).setClickListener(it) }
    }
    //endregion
}
