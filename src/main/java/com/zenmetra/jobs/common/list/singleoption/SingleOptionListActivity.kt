/*
 * Shows SingleOptionListFragment under an action bar with the given title and an up arrow, and
 * turns the fragment's tap into this activity's result. createIntent packs the options and the
 * current choice as extras, under the same keys that the fragment reads as its arguments.
 */
package com.zenmetra.jobs.common.list.singleoption

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * Picks one of the options under the title; the tapped one comes back (RESULT_OK) as the KeyValuePair extra
 * KEY_SELECTED_OPTION.
 */
class SingleOptionListActivity : BaseFragmentActivity(), OnSingleOptionSelectedListener {

    override fun getInitialFragment(): BaseFragment = SingleOptionListFragment()

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.title = getStringExtra(KEY_TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionSelected(option: KeyValuePair) {
        // Only a tap sets RESULT_OK; leaving any other way keeps Android's default RESULT_CANCELED
        // with no data.
        setResult(RESULT_OK, Intent().putExtra(KEY_SELECTED_OPTION, option))
        finish()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SELECTED_OPTION = "selectedOption"

        const val KEY_SEARCHABLE = "searchable"

        @JvmOverloads
        fun createIntent(activity: Activity, title: String, selectedOption: KeyValuePair?, options: ArrayList<KeyValuePair>, searchable: Boolean = false): Intent =
            Intent(activity, SingleOptionListActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SEARCHABLE, searchable)
                .putExtra(KEY_SELECTED_OPTION, selectedOption)
                .putParcelableArrayListExtra(SingleOptionListFragment.KEY_OPTIONS, options)
    }
}
