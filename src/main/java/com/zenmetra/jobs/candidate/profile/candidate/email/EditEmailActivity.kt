/*
 * Hosts the email-editing fragment behind an action bar with an up arrow. Callers build the launch
 * intent with the current email through createIntent. The fragment reads that email under the same
 * key and returns the new one in its result.
 */
package com.zenmetra.jobs.candidate.profile.candidate.email

import android.app.Activity
import android.content.Intent

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

/**
 * Activity which shows the screen to modify the candidate email.
 */
class EditEmailActivity : BaseFragmentActivity() {

    companion object {
        fun createIntent(activity: Activity, currentEmail: String): Intent {
            return Intent(activity, EditEmailActivity::class.java).apply {
                putExtra(EDIT_EMAIL_CURRENT_USER_EMAIL, currentEmail)
            }
        }

        val REQUEST_CODE_EDIT_EMAIL = 1718
        /**
         * This one key is used both ways: it carries the current email in the launch intent and
         * the updated email in the result intent.
         */
        val EDIT_EMAIL_CURRENT_USER_EMAIL = "editEmailCurrentUserEmail"

    }

    override fun getInitialFragment(): BaseFragment = EditEmailFragment.newInstance()

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.edit_email_title)
        }
    }
}
