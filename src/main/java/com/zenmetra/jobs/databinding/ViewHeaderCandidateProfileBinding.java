/*
 * Binds the view_header_candidate_profile layout to nineteen typed, non-null fields. The inflate
 * methods create the view tree and pass its root to bind, which can also wrap a root built
 * elsewhere. bind checks each id in a fixed sequence and builds the instance only when every one
 * is present, so the fields are all safe to use without null checks. If a view is absent, it
 * throws with the first missing id. Several of these ids share R.id constants with
 * ViewHeaderCandidateOfferProfileBinding, but some fields are typed differently there. The root
 * must be a LinearLayout.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;

public final class ViewHeaderCandidateProfileBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here this is a plain ImageView. ViewHeaderCandidateOfferProfileBinding types the same id
   * constant as CustomCircleImageView, but in this binding any ImageView found under the id is
   * accepted.
   */
  @NonNull
  public final ImageView ccivCandidateProfileImage;

  /**
   * This field and each later public field are filled once from bind's lookup under the matching
   * R.id constant and never change afterwards.
   */
  @NonNull
  public final CustomEmptyClickableView cecvCandidateProfileBio;

  @NonNull
  public final ConstraintLayout clCandidateProfileHeaderContainer;

  @NonNull
  public final CustomInfoLabelListLayout cmllCandidateProfileMacroTags;

  @NonNull
  public final FrameLayout flBioContainer;

  @NonNull
  public final FrameLayout flCandidateProfileAgeContainer;

  @NonNull
  public final ImageView icEditHeaderCandidateProfile;

  @NonNull
  public final ImageView ivHeaderResponseTime;

  @NonNull
  public final ConstraintLayout layoutHeaderResponseTime;

  @NonNull
  public final RelativeLayout rlProfileMyAlerts;

  @NonNull
  public final TextView textViewResponseTime;

  @NonNull
  public final TextView tvCandidateProfileAboutMe;

  @NonNull
  public final TextView tvCandidateProfileAge;

  @NonNull
  public final TextView tvCandidateProfileAgePlaceholder;

  @NonNull
  public final TextView tvCandidateProfileLocation;

  @NonNull
  public final TextView tvCandidateProfileName;

  @NonNull
  public final TextView tvPoorProfileBanner;

  @NonNull
  public final TextView tvProfileAlertsLabel;

  /**
   * Typed only as View, so any view class placed under v_separator passes the type check. The
   * binding fails only if the view is absent.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Private, so every instance comes from bind. The constructor only copies its arguments and
   * relies on bind's null checks.
   */
  private ViewHeaderCandidateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ccivCandidateProfileImage,
      @NonNull CustomEmptyClickableView cecvCandidateProfileBio,
      @NonNull ConstraintLayout clCandidateProfileHeaderContainer,
      @NonNull CustomInfoLabelListLayout cmllCandidateProfileMacroTags,
      @NonNull FrameLayout flBioContainer, @NonNull FrameLayout flCandidateProfileAgeContainer,
      @NonNull ImageView icEditHeaderCandidateProfile, @NonNull ImageView ivHeaderResponseTime,
      @NonNull ConstraintLayout layoutHeaderResponseTime,
      @NonNull RelativeLayout rlProfileMyAlerts, @NonNull TextView textViewResponseTime,
      @NonNull TextView tvCandidateProfileAboutMe, @NonNull TextView tvCandidateProfileAge,
      @NonNull TextView tvCandidateProfileAgePlaceholder,
      @NonNull TextView tvCandidateProfileLocation, @NonNull TextView tvCandidateProfileName,
      @NonNull TextView tvPoorProfileBanner, @NonNull TextView tvProfileAlertsLabel,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ccivCandidateProfileImage = ccivCandidateProfileImage;
    this.cecvCandidateProfileBio = cecvCandidateProfileBio;
    this.clCandidateProfileHeaderContainer = clCandidateProfileHeaderContainer;
    this.cmllCandidateProfileMacroTags = cmllCandidateProfileMacroTags;
    this.flBioContainer = flBioContainer;
    this.flCandidateProfileAgeContainer = flCandidateProfileAgeContainer;
    this.icEditHeaderCandidateProfile = icEditHeaderCandidateProfile;
    this.ivHeaderResponseTime = ivHeaderResponseTime;
    this.layoutHeaderResponseTime = layoutHeaderResponseTime;
    this.rlProfileMyAlerts = rlProfileMyAlerts;
    this.textViewResponseTime = textViewResponseTime;
    this.tvCandidateProfileAboutMe = tvCandidateProfileAboutMe;
    this.tvCandidateProfileAge = tvCandidateProfileAge;
    this.tvCandidateProfileAgePlaceholder = tvCandidateProfileAgePlaceholder;
    this.tvCandidateProfileLocation = tvCandidateProfileLocation;
    this.tvCandidateProfileName = tvCandidateProfileName;
    this.tvPoorProfileBanner = tvPoorProfileBanner;
    this.tvProfileAlertsLabel = tvProfileAlertsLabel;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root tag get no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params that match the
    // parent, while inflate still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_header_candidate_profile, parent, false);
    // Setting attachToParent to true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens first, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCandidateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if only v_separator is missing, the eighteen earlier lookups all run and succeed.
    // The nineteenth step then breaks with id set to R.id.v_separator, and the message names that
    // id.
    missingId: {
      id = R.id.cciv_candidate_profile_image;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // an ImageView throws ClassCastException before the null check runs.
      ImageView ccivCandidateProfileImage = rootView.findViewById(id);
      if (ccivCandidateProfileImage == null) {
        break missingId;
      }

      id = R.id.cecv_candidate_profile_bio;
      CustomEmptyClickableView cecvCandidateProfileBio = rootView.findViewById(id);
      if (cecvCandidateProfileBio == null) {
        break missingId;
      }

      id = R.id.cl_candidate_profile_header_container;
      ConstraintLayout clCandidateProfileHeaderContainer = rootView.findViewById(id);
      if (clCandidateProfileHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cmll_candidate_profile_macro_tags;
      CustomInfoLabelListLayout cmllCandidateProfileMacroTags = rootView.findViewById(id);
      if (cmllCandidateProfileMacroTags == null) {
        break missingId;
      }

      id = R.id.fl_bio_container;
      FrameLayout flBioContainer = rootView.findViewById(id);
      if (flBioContainer == null) {
        break missingId;
      }

      id = R.id.fl_candidate_profile_age_container;
      FrameLayout flCandidateProfileAgeContainer = rootView.findViewById(id);
      if (flCandidateProfileAgeContainer == null) {
        break missingId;
      }

      id = R.id.ic_edit_header_candidate_profile;
      ImageView icEditHeaderCandidateProfile = rootView.findViewById(id);
      if (icEditHeaderCandidateProfile == null) {
        break missingId;
      }

      id = R.id.iv_header_response_time;
      ImageView ivHeaderResponseTime = rootView.findViewById(id);
      if (ivHeaderResponseTime == null) {
        break missingId;
      }

      id = R.id.layout_header_response_time;
      ConstraintLayout layoutHeaderResponseTime = rootView.findViewById(id);
      if (layoutHeaderResponseTime == null) {
        break missingId;
      }

      id = R.id.rl_profile_my_alerts;
      RelativeLayout rlProfileMyAlerts = rootView.findViewById(id);
      if (rlProfileMyAlerts == null) {
        break missingId;
      }

      id = R.id.textView_response_time;
      TextView textViewResponseTime = rootView.findViewById(id);
      if (textViewResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_candidate_profile_about_me;
      TextView tvCandidateProfileAboutMe = rootView.findViewById(id);
      if (tvCandidateProfileAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_candidate_profile_age;
      TextView tvCandidateProfileAge = rootView.findViewById(id);
      if (tvCandidateProfileAge == null) {
        break missingId;
      }

      // The age view and its placeholder sit under separate ids, and both are required; the
      // binding fails if either is missing.
      id = R.id.tv_candidate_profile_age_placeholder;
      TextView tvCandidateProfileAgePlaceholder = rootView.findViewById(id);
      if (tvCandidateProfileAgePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_candidate_profile_location;
      TextView tvCandidateProfileLocation = rootView.findViewById(id);
      if (tvCandidateProfileLocation == null) {
        break missingId;
      }

      id = R.id.tv_candidate_profile_name;
      TextView tvCandidateProfileName = rootView.findViewById(id);
      if (tvCandidateProfileName == null) {
        break missingId;
      }

      id = R.id.tv_poor_profile_banner;
      TextView tvPoorProfileBanner = rootView.findViewById(id);
      if (tvPoorProfileBanner == null) {
        break missingId;
      }

      id = R.id.tv_profile_alerts_label;
      TextView tvProfileAlertsLabel = rootView.findViewById(id);
      if (tvProfileAlertsLabel == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return views. The LinearLayout cast fails with
      // ClassCastException for a root of any other class.
      return new ViewHeaderCandidateProfileBinding((LinearLayout) rootView, ccivCandidateProfileImage,
          cecvCandidateProfileBio, clCandidateProfileHeaderContainer,
          cmllCandidateProfileMacroTags, flBioContainer, flCandidateProfileAgeContainer,
          icEditHeaderCandidateProfile, ivHeaderResponseTime, layoutHeaderResponseTime,
          rlProfileMyAlerts, textViewResponseTime, tvCandidateProfileAboutMe, tvCandidateProfileAge,
          tvCandidateProfileAgePlaceholder, tvCandidateProfileLocation, tvCandidateProfileName,
          tvPoorProfileBanner, tvProfileAlertsLabel, vSeparator);
    }
    // Only a break reaches this line. getResourceName gives the package:type/entry form of the id
    // that failed, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
