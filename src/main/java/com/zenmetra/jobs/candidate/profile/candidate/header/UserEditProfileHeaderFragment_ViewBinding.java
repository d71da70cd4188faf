/*
 * Connects the header edit fragment's fields to views in its inflated layout. It also makes taps
 * on the birthday field, the location field and the picture area call the fragment's
 * onBirthdayClick, onLocationClick and onChangePictureClick. The constructor must receive the
 * inflated root. Every lookup is required, so a missing id or wrong view type throws at once. The
 * click listeners ignore repeated taps that arrive before the first has been handled. unbind
 * reverses everything: it nulls the fragment's fields, removes the three listeners and drops the
 * fragment, and calling it a second time throws.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public class UserEditProfileHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind detects that and fails.
   */
  private UserEditProfileHeaderFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewEtUserProfileBirthday;
  private View viewEtUserProfileLocation;
  private View viewRlUserProfilePicture;

  @UiThread
  public UserEditProfileHeaderFragment_ViewBinding(final UserEditProfileHeaderFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the field's name if the id is missing or the view is not of the given type.
    target.ccivUserPicture = Utils.findRequiredViewAsType(source, R.id.cciv_user_profile_picture, "field 'ccivUserPicture'", CustomCircleImageView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_user_profile_firstname, "field 'etFirstName'", EditText.class);
    target.userProfileFirstName = Utils.findRequiredViewAsType(source, R.id.til_user_profile_firstname, "field 'userProfileFirstName'", TextInputLayout.class);
    target.userProfileLastName = Utils.findRequiredViewAsType(source, R.id.til_user_profile_lastname, "field 'userProfileLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_user_profile_lastname, "field 'etLastName'", EditText.class);
    target.etBiography = Utils.findRequiredViewAsType(source, R.id.et_user_profile_bio, "field 'etBiography'", EditText.class);
    // The birthday view is looked up once and serves both as the fragment's field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.et_user_profile_birthday, "field 'etBirthday' and method 'onBirthdayClick'");
    target.etBirthday = Utils.castView(view, R.id.et_user_profile_birthday, "field 'etBirthday'", EditText.class);
    viewEtUserProfileBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_profile_location, "field 'etLocation' and method 'onLocationClick'");
    target.etLocation = Utils.castView(view, R.id.et_user_profile_location, "field 'etLocation'", EditText.class);
    viewEtUserProfileLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The picture area has no field on the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_user_profile_picture, "method 'onChangePictureClick'");
    viewRlUserProfilePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePictureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditProfileHeaderFragment target = this.target;
    // Fails on a second call instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before clearing it, so the next call fails even if this one
    // does not finish.
    this.target = null;

    target.ccivUserPicture = null;
    target.etFirstName = null;
    target.userProfileFirstName = null;
    target.userProfileLastName = null;
    target.etLastName = null;
    target.etBiography = null;
    target.etBirthday = null;
    target.etLocation = null;

    // Removing the listeners stops the views from calling into, and holding onto, the fragment
    // after unbinding.
    viewEtUserProfileBirthday.setOnClickListener(null);
    viewEtUserProfileBirthday = null;
    viewEtUserProfileLocation.setOnClickListener(null);
    viewEtUserProfileLocation = null;
    viewRlUserProfilePicture.setOnClickListener(null);
    viewRlUserProfilePicture = null;
  }
}
