package com.zenmetra.jobs.candidate.alerts

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

/** My alerts, opened from the wall's bell; RESULT_OK when a search alert became the wall's search. */
class CandidateAlertsActivity : BaseFragmentActivity() {

    override fun getInitialFragment(): BaseFragment = CandidateAlertsFragment()

    override fun prepareView() {
        super.prepareView()
        // supportActionBar is null when the theme has no action bar, and then the title and the up
        // arrow are skipped.
        supportActionBar?.setTitle(R.string.search_alerts_page_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
