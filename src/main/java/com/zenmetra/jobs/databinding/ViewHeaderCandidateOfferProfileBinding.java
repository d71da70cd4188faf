/*
 * Binds the view_header_candidate_offer_profile layout to fourteen typed, non-null fields, so
 * callers can reach its child views without doing their own lookups. Both inflate methods build
 * the view tree and then hand its root to bind. bind can also be called directly on a root that
 * already exists. bind looks up every id in a fixed order and calls the private constructor only
 * after all of them are found, so a built instance never holds a missing view. If a view is
 * absent, it throws and names the first missing id. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomExpirationTimerView;
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;
import com.zenmetra.jobs.common.view.CustomSummaryCandidateView;

public final class ViewHeaderCandidateOfferProfileBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field after it are assigned once by the constructor, from a lookup
   * in bind under the matching R.id constant. None of them can be null after construction.
   */
  @NonNull
  public final CustomCircleImageView ccivCandidateProfileImage;

  @NonNull
  public final CustomInfoLabelListLayout cmllCandidateProfileMacroTags;

  @NonNull
  public final CustomSummaryCandidateView icSummaryHeaderCandidateProfile;

  @NonNull
  public final CustomExpirationTimerView icTimerHeaderCandidateProfile;

  @NonNull
  public final ImageView ivHeaderResponseTime;

  @NonNull
  public final ConstraintLayout layoutHeaderResponseTime;

  @NonNull
  public final LinearLayout llHeaderInitialProfileInfo;

  @NonNull
  public final RelativeLayout rlHeaderCandidateProfile;

  @NonNull
  public final RelativeLayout rlImageContainer;

  @NonNull
  public final TextView textViewResponseTime;

  @NonNull
  public final TextView tvCandidateProfileAboutMe;

  @NonNull
  public final TextView tvCandidateProfileAge;

  @NonNull
  public final TextView tvCandidateProfileLocation;

  @NonNull
  public final TextView tvCandidateProfileName;

  /**
   * Private, so bind is the only way to create an instance. The constructor just stores its
   * arguments and relies on bind having already rejected every null.
   */
  private ViewHeaderCandidateOfferProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCircleImageView ccivCandidateProfileImage,
      @NonNull CustomInfoLabelListLayout cmllCandidateProfileMacroTags,
      @NonNull CustomSummaryCandidateView icSummaryHeaderCandidateProfile,
      @NonNull CustomExpirationTimerView icTimerHeaderCandidateProfile,
      @NonNull ImageView ivHeaderResponseTime,
      @NonNull ConstraintLayout layoutHeaderResponseTime,
      @NonNull LinearLayout llHeaderInitialProfileInfo,
      @NonNull RelativeLayout rlHeaderCandidateProfile, @NonNull RelativeLayout rlImageContainer,
      @NonNull TextView textViewResponseTime, @NonNull TextView tvCandidateProfileAboutMe,
      @NonNull TextView tvCandidateProfileAge, @NonNull TextView tvCandidateProfileLocation,
      @NonNull TextView tvCandidateProfileName) {
    this.rootView = rootView;
    this.ccivCandidateProfileImage = ccivCandidateProfileImage;
    this.cmllCandidateProfileMacroTags = cmllCandidateProfileMacroTags;
    this.icSummaryHeaderCandidateProfile = icSummaryHeaderCandidateProfile;
    this.icTimerHeaderCandidateProfile = icTimerHeaderCandidateProfile;
    this.ivHeaderResponseTime = ivHeaderResponseTime;
    this.layoutHeaderResponseTime = layoutHeaderResponseTime;
    this.llHeaderInitialProfileInfo = llHeaderInitialProfileInfo;
    this.rlHeaderCandidateProfile = rlHeaderCandidateProfile;
    this.rlImageContainer = rlImageContainer;
    this.textViewResponseTime = textViewResponseTime;
    this.tvCandidateProfileAboutMe = tvCandidateProfileAboutMe;
    this.tvCandidateProfileAge = tvCandidateProfileAge;
    this.tvCandidateProfileLocation = tvCandidateProfileLocation;
    this.tvCandidateProfileName = tvCandidateProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCandidateOfferProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, LayoutInflater has no container to build layout params for the
    // root. Any layout_ attributes on the layout's root tag are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCandidateOfferProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it. attachToRoot is always
    // false so that inflate returns the layout's own root and not the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_header_candidate_offer_profile, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCandidateOfferProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if tv_candidate_profile_age and tv_candidate_profile_name are both absent, the
    // twelfth step breaks first and id keeps R.id.tv_candidate_profile_age. The name view is never
    // looked up, so it is not reported.
    missingId: {
      id = R.id.cciv_candidate_profile_image;
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // local's type on assignment, so a view with this id but of an unrelated class throws
      // ClassCastException here rather than reaching the null check.
      CustomCircleImageView ccivCandidateProfileImage = rootView.findViewById(id);
      if (ccivCandidateProfileImage == null) {
        break missingId;
      }

      id = R.id.cmll_candidate_profile_macro_tags;
      CustomInfoLabelListLayout cmllCandidateProfileMacroTags = rootView.findViewById(id);
      if (cmllCandidateProfileMacroTags == null) {
        break missingId;
      }

      id = R.id.ic_summary_header_candidate_profile;
      CustomSummaryCandidateView icSummaryHeaderCandidateProfile = rootView.findViewById(id);
      if (icSummaryHeaderCandidateProfile == null) {
        break missingId;
      }

      id = R.id.ic_timer_header_candidate_profile;
      CustomExpirationTimerView icTimerHeaderCandidateProfile = rootView.findViewById(id);
      if (icTimerHeaderCandidateProfile == null) {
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

      id = R.id.ll_header_initial_profile_info;
      LinearLayout llHeaderInitialProfileInfo = rootView.findViewById(id);
      if (llHeaderInitialProfileInfo == null) {
        break missingId;
      }

      id = R.id.rl_header_candidate_profile;
      RelativeLayout rlHeaderCandidateProfile = rootView.findViewById(id);
      if (rlHeaderCandidateProfile == null) {
        break missingId;
      }

      id = R.id.rl_image_container;
      RelativeLayout rlImageContainer = rootView.findViewById(id);
      if (rlImageContainer == null) {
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

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewHeaderCandidateOfferProfileBinding((LinearLayout) rootView,
          ccivCandidateProfileImage, cmllCandidateProfileMacroTags, icSummaryHeaderCandidateProfile,
          icTimerHeaderCandidateProfile, ivHeaderResponseTime, layoutHeaderResponseTime,
          llHeaderInitialProfileInfo, rlHeaderCandidateProfile, rlImageContainer,
          textViewResponseTime, tvCandidateProfileAboutMe, tvCandidateProfileAge,
          tvCandidateProfileLocation, tvCandidateProfileName);
    }
    // Reached only through a break. It turns the int id into its full package:type/entry resource
    // name, so the message names the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException even though nothing was dereferenced, so
    // code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
