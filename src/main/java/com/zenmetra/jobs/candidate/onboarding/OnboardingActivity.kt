/*
 * Starts candidate onboarding with the action bar hidden and sector selection as the first screen.
 * Back leaves onboarding by launching the main activity instead of following the normal back
 * behaviour.
 */
package com.zenmetra.jobs.candidate.onboarding

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.candidate.onboarding.sectors.OnboardingCandidateSectorsFragment

class OnboardingActivity : BaseFragmentActivity() {

    companion object {

        fun createIntent(activity: Activity): Intent {
            return Intent(activity, OnboardingActivity::class.java)
        }
    }

    override fun prepareView() {
        super.prepareView()

        val supportActionBar = this.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.hide()
        }
    }

    override fun getInitialFragment(): BaseFragment {
        return OnboardingCandidateSectorsFragment.newInstance()
    }

    override fun onBackPressed() {
        // super is not called, so back never pops fragments from a back stack here.
        launchMainActivity()
    }

}
