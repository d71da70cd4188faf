package com.zenmetra.jobs.candidate.main

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity

/**
 * The candidate's main screen, with tabs.
 */
class NewCandidateMainActivity : BaseTabsActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_frame

    override fun getInitialFragment(): BaseFragment? = null
}
