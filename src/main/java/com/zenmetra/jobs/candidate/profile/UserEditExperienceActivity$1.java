package com.zenmetra.jobs.candidate.profile;

import android.view.View;

class UserEditExperienceActivity$1 implements View.OnClickListener {
  final UserEditExperienceActivity this$0;
  
  UserEditExperienceActivity$1(UserEditExperienceActivity this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void onClick(View v) {
    // Increments the visible position count, then redraws so the extra position rows appear.
    this.this$0.numberpositions++;
    this.this$0.setUI(this.this$0.explevel);
  }
}
