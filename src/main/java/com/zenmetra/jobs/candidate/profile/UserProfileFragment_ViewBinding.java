/*
 * Fills UserProfileFragment's view fields from its layout and empties them again, using
 * ButterKnife's Utils lookups. The constructor looks up each id under the given root view and
 * assigns the field at once, so the fragment's fields are usable as soon as it returns. unbind
 * sets every one of them back to null and lets go of the fragment, and one binding allows exactly
 * one unbind.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.gms.maps.MapView;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomProfileListCard;
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * Meant for the main thread; each lookup throws an IllegalStateException naming the field when
   * its id is absent under source, so a layout missing any of these ids fails here.
   */
  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.profilepic = Utils.findRequiredViewAsType(source, R.id.profilepic, "field 'profilepic'", ImageView.class);
    target.editprofile = Utils.findRequiredViewAsType(source, R.id.editprofile, "field 'editprofile'", Button.class);
    target.exptitle = Utils.findRequiredViewAsType(source, R.id.exptitle, "field 'exptitle'", TextView.class);
    // exp1 to exp3 are kept as plain Views, with no cast.
    target.exp1 = Utils.findRequiredView(source, R.id.exp1, "field 'exp1'");
    target.exp2 = Utils.findRequiredView(source, R.id.exp2, "field 'exp2'");
    target.exp3 = Utils.findRequiredView(source, R.id.exp3, "field 'exp3'");
    target.createdattitle = Utils.findRequiredViewAsType(source, R.id.createdattitle, "field 'createdattitle'", TextView.class);
    target.createdat = Utils.findRequiredViewAsType(source, R.id.createdat, "field 'createdat'", TextView.class);
    // The settings field is filled from the reportProblem id.
    target.settings = Utils.findRequiredViewAsType(source, R.id.reportProblem, "field 'settings'", TextView.class);
    target.experienceList = Utils.findRequiredViewAsType(source, R.id.cplc_include_profile_experience, "field 'experienceList'", CustomProfileListCard.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.cpsc_include_profile_education, "field 'education'", CustomProfileSimpleCard.class);
    target.languages = Utils.findRequiredViewAsType(source, R.id.cpsc_include_profile_languages, "field 'languages'", CustomProfileSimpleCard.class);
    target.aboutMe = Utils.findRequiredViewAsType(source, R.id.cpsc_include_profile_about_me, "field 'aboutMe'", CustomProfileSimpleCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment before clearing the fields, so it holds no reference to it
    // afterwards.
    this.target = null;

    // After these lines the fragment's view fields are all null.
    target.mapView = null;
    target.name = null;
    target.location = null;
    target.profilepic = null;
    target.editprofile = null;
    target.exptitle = null;
    target.exp1 = null;
    target.exp2 = null;
    target.exp3 = null;
    target.createdattitle = null;
    target.createdat = null;
    target.settings = null;
    target.experienceList = null;
    target.education = null;
    target.languages = null;
    target.aboutMe = null;
  }
}
