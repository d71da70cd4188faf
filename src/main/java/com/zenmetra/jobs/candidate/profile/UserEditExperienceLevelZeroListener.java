/*
 * Sets the editor's experience level to 0 on click and redraws, so setUI marks level0 selected and
 * clears the other two.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceLevelZeroListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceLevelZeroListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.explevel = 0;
    this.activity.setUI(this.activity.explevel);
  }
}
