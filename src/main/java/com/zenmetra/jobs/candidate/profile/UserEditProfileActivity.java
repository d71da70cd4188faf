/*
 * Hosts CandidateEditProfileHeaderFragment as the screen's first fragment and, when there is an
 * action bar, shows its up arrow and the edit profile title.
 */
package com.zenmetra.jobs.candidate.profile;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.candidate.profile.candidate.header.CandidateEditProfileHeaderFragment;

/**
 * Edit screen of the candidate's profile header.
 */
public class UserEditProfileActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getInitialFragment() {
        return CandidateEditProfileHeaderFragment.newInstance();
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        // getSupportActionBar returns null when the theme has no action bar, so both calls wait on
        // this check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.edit_profile_title);
        }
    }
}
