package com.zenmetra.jobs.candidate.main

import androidx.appcompat.widget.Toolbar
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity

/**
 * The candidate's main screen: a toolbar, the page shown and the bottom navigation between pages.
 */
class NewCandidateMainActivity : BaseTabsActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_candidate_main

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tToolbar))
        super.prepareView()
    }
}
