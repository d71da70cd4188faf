/*
 * Connects the candidate sign-up fragment to its inflated layout. bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on the target. For the sign-up
 * button, the login row, the date field and the picture, it also adds a click listener that calls
 * the matching fragment method. unbind clears the same ten fields, so bind has to run before the
 * fragment uses its views.
 */
package com.zenmetra.jobs.candidate.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class SignupCandidateFragment$$ViewBinder<T extends SignupCandidateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and for some views the method too, so that
   * a missing or wrongly typed view fails with that text. Views are bound in a fixed order, and
   * one local variable is reused for each of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstname, "field 'firstName'");
    target.firstName = (EditText) finder.castView(view, R.id.firstname, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.lastname, "field 'lastName'");
    target.lastName = (EditText) finder.castView(view, R.id.lastname, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.passwordsignup, "field 'signupPassword'");
    target.signupPassword = (EditText) finder.castView(view, R.id.passwordsignup, "field 'signupPassword'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // This view is both a field and a click target, so one lookup serves the cast and the
    // listener, and the description names both.
    view = finder.findRequiredView(source, R.id.signup, "field 'signUpButton' and method 'onSignUpButtonClick'");
    target.signUpButton = (Button) finder.castView(view, R.id.signup, "field 'signUpButton'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap starts one sign-up, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.alreadyuserlayout, "field 'loginViaEmail' and method 'onLoginViaEmailClick'");
    target.loginViaEmail = (RelativeLayout) finder.castView(view, R.id.alreadyuserlayout, "field 'loginViaEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginViaEmailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClick'");
    target.date = (EditText) finder.castView(view, R.id.date, "field 'date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.addpic, "field 'picture' and method 'onAddPictureClick'");
    target.picture = (ParseImageViewCircle) finder.castView(view, R.id.addpic, "field 'picture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPictureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.termsofuse, "field 'termsOfUser'");
    target.termsOfUser = (TextView) finder.castView(view, R.id.termsofuse, "field 'termsOfUser'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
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
  }
}
