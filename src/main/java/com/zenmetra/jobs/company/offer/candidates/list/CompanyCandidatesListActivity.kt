package com.zenmetra.jobs.company.offer.candidates.list

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.company.candidates.pending.PendingCandidatesFragment

/**
 * The pending candidates of all the company's offers on a screen of their own.
 */
class CompanyCandidatesListActivity : BaseFragmentActivity() {

    /**
     * The screen holds only this fragment.
     */
    override fun getInitialFragment(): BaseFragment = PendingCandidatesFragment()

    override fun prepareView() {
        super.prepareView()
        // The up arrow and the fixed title come after the base class has prepared the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.candidates)
    }
}
