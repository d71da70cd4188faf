package com.zenmetra.jobs.common.development.ui

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/** The developer options screen, opened by the developer panel's "more" button (activity_dev_options). */
class DevOptionsActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.activity_dev_options

    /**
     * No initial fragment is given.
     */
    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        // The base setup runs before the title is set.
        super.prepareView()
        setTitle(R.string.dev_options_title)
    }
}
