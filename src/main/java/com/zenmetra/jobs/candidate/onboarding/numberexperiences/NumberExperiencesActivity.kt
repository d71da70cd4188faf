/*
 * Hosts the experience-count screen. createIntent builds the intent that opens it, the first
 * fragment shown is NumberExperiencesFragment, and the action bar is hidden after the base
 * preparation.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences

import android.app.Activity
import android.content.Intent

import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

class NumberExperiencesActivity : BaseFragmentActivity() {

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, NumberExperiencesActivity::class.java)
        }
    }

    override fun getInitialFragment(): BaseFragment {
        return NumberExperiencesFragment.newInstance()
    }

    override fun prepareView() {
        super.prepareView()

        supportActionBar?.hide()
    }
}
