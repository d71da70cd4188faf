/*
 * Sets the editor's experience level to 2 on click and redraws, so setUI marks level2 selected and
 * clears the other two.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceLevelTwoListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceLevelTwoListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.explevel = 2;
    this.activity.setUI(this.activity.explevel);
  }
}
