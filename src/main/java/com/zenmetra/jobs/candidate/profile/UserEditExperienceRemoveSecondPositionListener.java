/*
 * Drops the second position row on click: the third row's position and company move up into the
 * second, the third is cleared, the count falls by one and setUI redraws.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceRemoveSecondPositionListener implements View.OnClickListener {
  final UserEditExperienceActivity activity;
  
  UserEditExperienceRemoveSecondPositionListener(UserEditExperienceActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    this.activity.numberpositions--;
    this.activity.position2.setText(this.activity.position3.getText());
    this.activity.company2.setText(this.activity.company3.getText());
    this.activity.position3.setText("");
    this.activity.company3.setText("");
    this.activity.setUI(this.activity.explevel);
  }
}
