/*
 * Drops the third position row on click: its position and company are cleared, the count falls by
 * one, and setUI hides that row again.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceRemoveThirdPositionListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceRemoveThirdPositionListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.numberpositions--;
    this.activity.position3.setText("");
    this.activity.company3.setText("");
    this.activity.setUI(this.activity.explevel);
  }
}
