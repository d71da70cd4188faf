/*
 * Binds the candidate sign-up fragment to its layout. The constructor looks up each required view
 * in source, stores it in the fragment's fields and attaches debounced click listeners that call
 * the fragment's handlers. The four clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears everything and may run only once, after the constructor.
 */
package com.zenmetra.jobs.candidate.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class SignupCandidateFragment_ViewBinding implements Unbinder {
  private SignupCandidateFragment target;

  private View viewSignup;
  private View viewAlreadyuserlayout;
  private View viewDate;
  private View viewAddpic;

  @UiThread
  public SignupCandidateFragment_ViewBinding(final SignupCandidateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's description if the id is missing or the view
    // has another type, so layout mismatches show up at bind time.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.signupPassword = Utils.findRequiredViewAsType(source, R.id.passwordsignup, "field 'signupPassword'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // A view that is both a field and a click target is found once, cast for the field and kept in
    // viewSignup for unbind.
    view = Utils.findRequiredView(source, R.id.signup, "field 'signUpButton' and method 'onSignUpButtonClick'");
    target.signUpButton = Utils.castView(view, R.id.signup, "field 'signUpButton'", Button.class);
    viewSignup = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap runs onSignUpButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alreadyuserlayout, "field 'loginViaEmail' and method 'onLoginViaEmailClick'");
    target.loginViaEmail = Utils.castView(view, R.id.alreadyuserlayout, "field 'loginViaEmail'", RelativeLayout.class);
    viewAlreadyuserlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginViaEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addpic, "field 'picture' and method 'onAddPictureClick'");
    target.picture = Utils.castView(view, R.id.addpic, "field 'picture'", ParseImageViewCircle.class);
    viewAddpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPictureClick();
      }
    });
    target.termsOfUser = Utils.findRequiredViewAsType(source, R.id.termsofuse, "field 'termsOfUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupCandidateFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to the discarded
    // layout.
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.signupPassword = null;
    target.checkbox = null;
    target.signUpButton = null;
    target.loginViaEmail = null;
    target.date = null;
    target.picture = null;
    target.termsOfUser = null;

    // The listeners sit on the kept views, not on the fragment's fields, so they must be removed
    // through these references.
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewAlreadyuserlayout.setOnClickListener(null);
    viewAlreadyuserlayout = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewAddpic.setOnClickListener(null);
    viewAddpic = null;
  }
}
