/*
 * Hosts a multi-choice list screen whose body is the fragment from
 * MultiOptionListFragment.newInstance, titled from the launch extras built by createIntent. The
 * listener callbacks close the screen. A selection finishes with RESULT_OK and the chosen options,
 * and an error finishes with RESULT_CANCELED and a boolean error flag. A registered IOnBackPressed
 * handler can take over the back key.
 */
package com.zenmetra.jobs.common.list.multioption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.lorvovik.cornertools.extensions.argument

class MultiOptionListActivity : BaseFragmentActivity(), OnMultipleOptionSelectedListener {

    /**
     * KEY_SELECTED_OPTIONS names both the preselected options in the launch extras and the chosen
     * options in the result Intent.
     */
    companion object {
        val KEY_TITLE = "title"
        val KEY_SELECTED_OPTIONS = "selectedOptions"
        val KEY_OPTIONS = "options"
        val KEY_ERROR = "error"

        fun createIntent(
            activity: Activity,
            title: String,
            options: ArrayList<KeyValuePair>,
            selectedOptions: ArrayList<KeyValuePair>?
        ): Intent {
            val intent = Intent(activity, MultiOptionListActivity::class.java)

            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                // A null or empty preselection leaves the key out of the bundle altogether, so the
                // receiving side sees it as absent rather than empty.
                if (ListUtils.isNotEmpty(selectedOptions)) {
                    putParcelableArrayList(KEY_SELECTED_OPTIONS, selectedOptions)
                }
                putParcelableArrayList(KEY_OPTIONS, options)
            }

            intent.putExtras(bundle)

            return intent
        }
    }

    private val screenTitle: String by argument(KEY_TITLE)

    private var onBackPressed: IOnBackPressed? = null

    override fun getInitialFragment(): BaseFragment = MultiOptionListFragment.newInstance()

    override fun prepareView() {
        super.prepareView()

        supportActionBar?.let {
            it.title = screenTitle
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * With null options the result is still RESULT_OK, but the Intent carries no
     * KEY_SELECTED_OPTIONS extra, so callers must handle a missing list.
     */
    override fun onOptionsSelected(options: List<KeyValuePair>?) {
        val intent = Intent()

        with(intent) {
            options?.let {
                // The cast requires the list to be an ArrayList at runtime, since
                // putParcelableArrayListExtra only accepts that type.
                putParcelableArrayListExtra(KEY_SELECTED_OPTIONS, it as ArrayList<KeyValuePair>)
            }
        }

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The error path returns RESULT_CANCELED with KEY_ERROR set to true, letting the caller tell
     * an error apart from a plain back press, which sets no extras.
     */
    override fun onError() {
        val intent = Intent()

        with(intent) {
            putExtra(KEY_ERROR, true)
        }

        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onBackPressed() {
        // A registered handler fully replaces the default back behaviour; super runs only when no
        // handler has been set.
        onBackPressed?.onBackPressed() ?: super.onBackPressed()
    }

    /**
     * Returns false for every item, including the up arrow enabled in prepareView, so this
     * activity consumes no menu selection itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    /**
     * The handler stays registered until replaced, since nothing here clears it.
     */
    fun setOnBackPressed(onBackPressed: IOnBackPressed) {
        this.onBackPressed = onBackPressed
    }
}
