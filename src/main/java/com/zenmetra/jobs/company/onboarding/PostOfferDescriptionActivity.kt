/*
 * Shows an offer description full screen for editing. createIntent stores the starting text under
 * KEY_DESCRIPTION, prepareView copies it into the text field, and the save menu item returns the
 * edited text under the same key as an OK result and closes the screen.
 */
package com.zenmetra.jobs.company.onboarding

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.databinding.FragmentPostOfferDescriptionBinding

/** The offer's description on a whole screen; saving answers RESULT_OK with the text as the "offerDescription" extra. */
class PostOfferDescriptionActivity : BaseActivity() {
    private lateinit var binding: FragmentPostOfferDescriptionBinding

    override fun getActivityLayout(): Int = R.layout.fragment_post_offer_description

    /**
     * No fragment is hosted, because the layout is bound directly in prepareView.
     */
    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // The binding is taken from the first child of android.R.id.content, so the layout's root
        // must already be attached when this runs.
        binding = FragmentPostOfferDescriptionBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // A missing extra gives null, which leaves the field empty.
        binding.etOfferDescription.setText(getStringExtra(KEY_DESCRIPTION))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.savemenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than save, such as home, is left to the base class.
        if (item.itemId != R.id.save) return super.onOptionsItemSelected(item)
        // The text is returned as typed, even when it is empty.
        setResult(RESULT_OK, Intent().putExtra(KEY_DESCRIPTION, binding.etOfferDescription.text.toString()))
        finish()
        return true
    }

    companion object {
        /**
         * The same key carries the description into the screen and back out of it.
         */
        const val KEY_DESCRIPTION = "offerDescription"

        @JvmStatic
        fun createIntent(activity: Activity?, description: String): Intent =
            Intent(activity, PostOfferDescriptionActivity::class.java).putExtra(KEY_DESCRIPTION, description)
    }
}
