/*
 * createIntent packs the starting text, the character limit, the hint and the counter flag as
 * extras. prepareView reads them back under the same keys to set up the field, and onBackPressed
 * returns the field's current text as an OK result. The caller has to start this activity for a
 * result to receive the text.
 */
package com.zenmetra.jobs.common.view.fullscreenedittext

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.ViewGroup
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.databinding.FragmentFullScreenEditTextBinding

/**
 * Edits a text on the whole screen, up to maxChars characters. Going back returns the text under
 * SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT.
 */
class FullScreenEditTextActivity : BaseActivity() {

    /**
     * These keys are shared by createIntent and prepareView, so renaming one on only one side
     * loses that extra.
     */
    companion object {
        private const val KEY_TEXT = "text"
        private const val KEY_MAX_CHARS = "maxChars"
        private const val KEY_PLACEHOLDER = "placeholder"
        private const val KEY_SHOW_COUNTER = "showCounter"

        fun createIntent(activity: Activity?, text: String, maxChars: Int, placeholder: String, showCounter: Boolean): Intent =
            Intent(activity, FullScreenEditTextActivity::class.java)
                .putExtra(KEY_TEXT, text)
                .putExtra(KEY_MAX_CHARS, maxChars)
                .putExtra(KEY_PLACEHOLDER, placeholder)
                .putExtra(KEY_SHOW_COUNTER, showCounter)
    }

    private lateinit var binding: FragmentFullScreenEditTextBinding

    override fun getActivityLayout(): Int = R.layout.fragment_full_screen_edit_text

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // Binds to the first child of the content frame, where the layout from getActivityLayout
        // is placed.
        binding = FragmentFullScreenEditTextBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val maxChars = getIntExtra(KEY_MAX_CHARS)
        // The filter is set before setText, so a starting text longer than the limit is cut: with
        // maxChars 10, a 15-character text shows its first 10.
        binding.etText.filters = arrayOf(InputFilter.LengthFilter(maxChars))
        binding.etText.setText(getStringExtra(KEY_TEXT))
        binding.tilText.hint = getStringExtra(KEY_PLACEHOLDER)
        binding.tilText.isCounterEnabled = getBooleanExtra(KEY_SHOW_COUNTER)
        // The counter uses the same limit as the filter, so it reads for example 7/10.
        binding.tilText.counterMaxLength = maxChars
    }

    override fun onBackPressed() {
        // setResult has to come before super.onBackPressed, because the default back handling
        // finishes the activity and delivers whatever result is set at that moment.
        setResult(RESULT_OK, Intent().putExtra(SharedConstants.FULLSCREEN_EDIT_TEXT_CURRENT_TEXT, binding.etText.text.toString()))
        super.onBackPressed()
    }
}
