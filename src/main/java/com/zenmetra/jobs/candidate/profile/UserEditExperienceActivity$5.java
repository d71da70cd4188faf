package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceActivity$5 implements View.OnClickListener {
  final UserEditExperienceActivity this$0;
  
  UserEditExperienceActivity$5(UserEditExperienceActivity this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View v) {
    // Removes the second position by moving the third into its slot and clearing the third, before
    // redrawing.
    this.this$0.numberpositions--;
    this.this$0.position2.setText(this.this$0.position3.getText());
    this.this$0.company2.setText(this.this$0.company3.getText());
    this.this$0.position3.setText("");
    this.this$0.company3.setText("");
    this.this$0.setUI(this.this$0.explevel);
  }
}
