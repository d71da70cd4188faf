/*
 * Counts one more position row on click and redraws the editor; setUI hides this button at three
 * rows, capping the count.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceAddPositionListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceAddPositionListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.numberpositions++;
    this.activity.setUI(this.activity.explevel);
  }
}
