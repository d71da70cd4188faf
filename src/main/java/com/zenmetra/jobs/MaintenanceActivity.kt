package com.zenmetra.jobs

import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/**
 * Shown instead of the app while the backend's shut-down switch asks for maintenance.
 */
class MaintenanceActivity : BaseActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_maintenance

    /**
     * No fragment: the layout alone is the screen.
     */
    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // Runs after the base preparation, so the action bar stays hidden.
        hideActionBar()
    }
}
