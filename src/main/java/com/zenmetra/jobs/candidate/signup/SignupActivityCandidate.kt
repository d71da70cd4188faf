package com.zenmetra.jobs.candidate.signup

import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseSignupActivity
import com.zenmetra.jobs.candidate.signup.view.SignupCandidateFragment

/** The candidate sign-up, opened by the welcome screen's candidate choice. */
class SignupActivityCandidate : BaseSignupActivity() {
    /**
     * The sign-up starts on the candidate form; BaseSignupActivity hosts it.
     */
    override fun getInitialFragment(): BaseFragment = SignupCandidateFragment.newInstance()
}
