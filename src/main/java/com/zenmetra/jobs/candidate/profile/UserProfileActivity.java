/*
 * Hosts the candidate profile screen. The base activity gets its first fragment from
 * getInitialFragment. prepareView adds an up arrow to the action bar, but only when an action bar
 * exists.
 */
package com.zenmetra.jobs.candidate.profile;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfileFragment;

public class UserProfileActivity extends BaseFragmentActivity
{
   @Override
   protected BaseFragment getInitialFragment()
   {
      return CandidateProfileFragment.newInstance();
   }

   @Override
   protected void prepareView()
   {
      super.prepareView();
      if (getSupportActionBar() != null)
      {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
   }
}
