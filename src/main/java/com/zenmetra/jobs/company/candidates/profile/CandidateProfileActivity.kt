/*
 * Hosts the candidate profile screen, starting with CandidateProfileFragment.newInstance().
 * createIntent stores the offer id, user id and hash under the companion keys, and back presses go
 * to a registered IOnBackPressed handler when one is set, otherwise to the default activity
 * behaviour.
 */
package com.zenmetra.jobs.company.candidates.profile

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.view.callback.IOnBackPressed

class CandidateProfileActivity : BaseFragmentActivity() {

    companion object {
        val KEY_OFFER_ID = "offerId"
        val KEY_USER_ID = "userId"
        val KEY_HASH = "hash"

        fun createIntent(context: Context, offerId: String, userId: String, hash: String): Intent {
            val intent = Intent(context, CandidateProfileActivity::class.java)
            intent.putExtra(KEY_OFFER_ID, offerId)
            intent.putExtra(KEY_USER_ID, userId)
            intent.putExtra(KEY_HASH, hash)
            return intent
        }
    }

    var onBackPressed : IOnBackPressed? = null

    // region Activity Lifecycle

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Returning false leaves every menu item, including home, unhandled by this activity.
        return false
    }

    override fun onBackPressed() {
        // Copying the mutable property into a local lets the null check smart-cast it.
        val temp = onBackPressed
        if(temp != null) temp.onBackPressed() else super.onBackPressed()
    }

    // endregion

    // region Base Activity

    override fun getInitialFragment(): BaseFragment = CandidateProfileFragment.newInstance()

    // endregion

}
