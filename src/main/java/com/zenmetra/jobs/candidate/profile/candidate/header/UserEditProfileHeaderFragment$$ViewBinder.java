/*
 * Connects the edit-profile header fragment to its layout views through ButterKnife. bind looks up
 * each view by resource id in the source, casts it into the matching fragment field, and attaches
 * debounced click listeners that forward to the fragment's birthday, location and change-picture
 * handlers. unbind clears the eight view fields again, so bind must run after the layout is
 * inflated and unbind once those views are no longer used.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public class UserEditProfileHeaderFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.profile.candidate.header.UserEditProfileHeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.cciv_user_profile_picture, "field 'ccivUserPicture'");
    target.ccivUserPicture = (CustomCircleImageView) finder.castView(view, R.id.cciv_user_profile_picture, "field 'ccivUserPicture'");
    view = finder.findRequiredView(source, R.id.et_user_profile_firstname, "field 'etFirstName'");
    target.etFirstName = (EditText) finder.castView(view, R.id.et_user_profile_firstname, "field 'etFirstName'");
    view = finder.findRequiredView(source, R.id.til_user_profile_firstname, "field 'userProfileFirstName'");
    target.userProfileFirstName = (TextInputLayout) finder.castView(view, R.id.til_user_profile_firstname, "field 'userProfileFirstName'");
    view = finder.findRequiredView(source, R.id.til_user_profile_lastname, "field 'userProfileLastName'");
    target.userProfileLastName = (TextInputLayout) finder.castView(view, R.id.til_user_profile_lastname, "field 'userProfileLastName'");
    view = finder.findRequiredView(source, R.id.et_user_profile_lastname, "field 'etLastName'");
    target.etLastName = (EditText) finder.castView(view, R.id.et_user_profile_lastname, "field 'etLastName'");
    view = finder.findRequiredView(source, R.id.et_user_profile_bio, "field 'etBiography'");
    target.etBiography = (EditText) finder.castView(view, R.id.et_user_profile_bio, "field 'etBiography'");
    // The same view serves as both the etBirthday field and a click target, and the listener below
    // goes on that view because view still holds it.
    view = finder.findRequiredView(source, R.id.et_user_profile_birthday, "field 'etBirthday' and method 'onBirthdayClick'");
    target.etBirthday = (EditText) finder.castView(view, R.id.et_user_profile_birthday, "field 'etBirthday'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens the date
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_user_profile_location, "field 'etLocation' and method 'onLocationClick'");
    target.etLocation = (EditText) finder.castView(view, R.id.et_user_profile_location, "field 'etLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The picture container is bound only for its click, so it has no field and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_user_profile_picture, "method 'onChangePictureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePictureClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ccivUserPicture = null;
    target.etFirstName = null;
    target.userProfileFirstName = null;
    target.userProfileLastName = null;
    target.etLastName = null;
    target.etBiography = null;
    target.etBirthday = null;
    target.etLocation = null;
  }
}
