/*
 * Sets the editor's experience level to 1 on click and redraws, so setUI marks level1 selected and
 * clears the other two.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceLevelOneListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceLevelOneListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.explevel = 1;
    this.activity.setUI(this.activity.explevel);
  }
}
