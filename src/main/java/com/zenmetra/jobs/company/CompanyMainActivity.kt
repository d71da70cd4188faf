package com.zenmetra.jobs.company

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity

/**
 * The company's main screen, with tabs.
 */
class CompanyMainActivity : BaseTabsActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_frame

    override fun getInitialFragment(): BaseFragment? = null
}
