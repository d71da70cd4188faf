/*
 * Hosts AsoFragment in the single-frame layout; the fragment finishes this activity once the user
 * answers.
 */
package com.zenmetra.jobs.common.aso

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/**
 * The app-rating screen that BaseActivity.checkForRate opens.
 */
class AsoActivity : BaseActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_frame

    override fun getInitialFragment(): BaseFragment? = AsoFragment()
}
