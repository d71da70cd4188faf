/*
 * Wires the edit-profile views to the activity's fields and click handlers, then clears those
 * fields again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. It also attaches click listeners that forward to the
 * target's methods. The string passed with each lookup names the field or method that the view
 * serves, and the library uses it to describe a failed lookup or cast. bind must run before the
 * fields are read, and unbind undoes the field assignments once the views are gone.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCountEditText;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

/**
 * The type bound T lets the same binder fill any subclass of the edit-profile activity.
 */
public class UserEditProfileActivity$$ViewBinder<T extends UserEditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = (View)finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = (EditText)finder.castView(view, R.id.first_name, "field 'firstName'");
    view = (View)finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
    target.lastName = (EditText)finder.castView(view, R.id.last_name, "field 'lastName'");
    // A single lookup serves both the location field and its click handler, so the same view
    // object receives the listener below.
    view = (View)finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClickLocation'");
    target.location = (EditText)finder.castView(view, R.id.location, "field 'location'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClickLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickLocation();
          }
        });
    view = (View)finder.findRequiredView(source, R.id.phone, "field 'phoneNumber'");
    target.phoneNumber = (TextView)finder.castView(view, R.id.phone, "field 'phoneNumber'");
    view = (View)finder.findRequiredView(source, R.id.phone_title, "field 'phoneNumberTitle'");
    target.phoneNumberTitle = (TextView)finder.castView(view, R.id.phone_title, "field 'phoneNumberTitle'");
    // The divider fields are plain View, so the lookup result is stored directly without a
    // castView step.
    target.dividerPhoneNumber = (View)finder.findRequiredView(source, R.id.line3, "field 'dividerPhoneNumber'");
    view = (View)finder.findRequiredView(source, R.id.profile_pic, "field 'profilePic' and method 'onClickProfilePic'");
    target.profilePic = (ParseImageViewCircle)finder.castView(view, R.id.profile_pic, "field 'profilePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickProfilePic();
          }
        });
    // The edit label and the picture both forward to onClickProfilePic, so tapping either one
    // starts the same action.
    view = (View)finder.findRequiredView(source, R.id.profile_pic_edit, "field 'profilePicEdit' and method 'onClickProfilePic'");
    target.profilePicEdit = (TextView)finder.castView(view, R.id.profile_pic_edit, "field 'profilePicEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickProfilePic();
          }
        });
    view = (View)finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (EditText)finder.castView(view, R.id.date, "field 'date'");
    view = (View)finder.findRequiredView(source, R.id.date_title, "field 'dateTitle'");
    target.dateTitle = (TextView)finder.castView(view, R.id.date_title, "field 'dateTitle'");
    target.dividerDate = (View)finder.findRequiredView(source, R.id.line5, "field 'dividerDate'");
    view = (View)finder.findRequiredView(source, R.id.education, "field 'education'");
    target.education = (CustomCountEditText)finder.castView(view, R.id.education, "field 'education'");
    view = (View)finder.findRequiredView(source, R.id.languages, "field 'languages'");
    target.languages = (CustomCountEditText)finder.castView(view, R.id.languages, "field 'languages'");
    view = (View)finder.findRequiredView(source, R.id.about_me, "field 'aboutMe'");
    target.aboutMe = (CustomCountEditText)finder.castView(view, R.id.about_me, "field 'aboutMe'");
    // The experience view gets only a listener and no field, so unbind has nothing to clear for
    // it.
    view = (View)finder.findRequiredView(source, R.id.experience, "method 'onClickExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickExperience();
          }
        });
  }

  /**
   * unbind nulls each of the fourteen fields that bind assigned, but it leaves the click listeners
   * attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.firstName = null;
    target.lastName = null;
    target.location = null;
    target.phoneNumber = null;
    target.phoneNumberTitle = null;
    target.dividerPhoneNumber = null;
    target.profilePic = null;
    target.profilePicEdit = null;
    target.date = null;
    target.dateTitle = null;
    target.dividerDate = null;
    target.education = null;
    target.languages = null;
    target.aboutMe = null;
  }
}
