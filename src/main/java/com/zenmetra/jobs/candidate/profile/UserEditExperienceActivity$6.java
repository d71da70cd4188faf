package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceActivity$6 implements View.OnClickListener {
  final UserEditExperienceActivity this$0;
  
  UserEditExperienceActivity$6(UserEditExperienceActivity this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View v) {
    // Removes the third position; its fields are cleared so stale text is not shown when it
    // reappears.
    this.this$0.numberpositions--;
    this.this$0.position3.setText("");
    this.this$0.company3.setText("");
    this.this$0.setUI(this.this$0.explevel);
  }
}
