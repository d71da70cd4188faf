/*
 * Hosts AddEditDeleteLanguageFragment as the first screen, with up navigation in the toolbar, and
 * receives that fragment's listener callbacks. A back press first pops the fragment back stack. If
 * the stack is empty, it goes to the registered IOnBackPressed handler. Only when there is no
 * handler does the default behaviour run.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.view.callback.IOnBackPressed

class LanguageProfileActivity : BaseFragmentActivity(),
    AddEditDeleteLanguageFragment.AddEditLanguageFragmentListener {

    private var onBackPressed: IOnBackPressed? = null

    /**
     * The new fragment is also registered as the back handler, so it gets back presses once the
     * back stack is empty.
     */
    override fun getInitialFragment(): BaseFragment {
        return AddEditDeleteLanguageFragment.newInstance(this).also { setOnBackPressed(it) }
    }

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returning false leaves every menu item, including the up button, unconsumed by this
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            onBackPressed != null -> onBackPressed?.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    fun setOnBackPressed(onBackPressed: IOnBackPressed) {
        this.onBackPressed = onBackPressed
    }

    companion object {
        const val KEY_IS_USER_LANGUAGE_SELECTED_ID = "key_language_id"
        const val KEY_IS_USER_LANGUAGE_SELECTED_NAME = "key_language_name"

        /**
         * Both extras are put even when they are null, so code reading these keys must cope with
         * absent values.
         */
        fun createIntent(
            context: Context,
            languageId: String? = null,
            languageName: String? = null
        ): Intent {
            val intent = Intent(context, LanguageProfileActivity::class.java)
            intent.putExtra(KEY_IS_USER_LANGUAGE_SELECTED_ID, languageId)
            intent.putExtra(KEY_IS_USER_LANGUAGE_SELECTED_NAME, languageName)
            return intent
        }
    }
}
