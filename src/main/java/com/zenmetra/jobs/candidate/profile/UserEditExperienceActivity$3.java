package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceActivity$3 implements View.OnClickListener {
  final UserEditExperienceActivity this$0;
  
  UserEditExperienceActivity$3(UserEditExperienceActivity this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View v) {
    // Sets experience level 1, then redraws the screen for that level.
    this.this$0.explevel = 1;
    this.this$0.setUI(this.this$0.explevel);
  }
}
