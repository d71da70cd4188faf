package com.zenmetra.jobs.company.profile

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

/**
 * Edit screen of the company's profile; its result is OK once the changes are saved.
 */
class CompanyEditProfileActivity : BaseFragmentActivity() {

    override fun getInitialFragment(): BaseFragment = CompanyEditProfileFragment.newInstance()

    override fun prepareView() {
        super.prepareView()
        // With no action bar, the up arrow and the title are both skipped.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.edit_profile_title)
    }
}
