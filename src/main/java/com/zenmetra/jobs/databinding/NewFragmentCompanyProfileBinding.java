/*
 * Holds direct references to the views of the company profile layout, whose root is a ScrollView,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind. bind
 * resolves each required child by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. On success, the private constructor stores every reference once in
 * final fields. getRoot returns that same root for the caller to display or attach.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomCompanyPlanInfo;
import com.zenmetra.jobs.common.view.monetization.CustomCardPricing;

public final class NewFragmentCompanyProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; the same object is also exposed as
   * svRootContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomCardPricing ccpPricingInfo;

  @NonNull
  public final CustomCompanyPlanInfo ccpiCompanyPlanInfo;

  @NonNull
  public final CustomCircleImageView civUserProfilePicture;

  @NonNull
  public final ImageView ivMapDetailIcon;

  @NonNull
  public final ImageView ivMapPreview;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final ScrollView svRootContainer;

  @NonNull
  public final TextView tvCompanyDescription;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvCompanyMemberSince;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRegisteredLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private NewFragmentCompanyProfileBinding(@NonNull ScrollView rootView,
      @NonNull CustomCardPricing ccpPricingInfo,
      @NonNull CustomCompanyPlanInfo ccpiCompanyPlanInfo,
      @NonNull CustomCircleImageView civUserProfilePicture, @NonNull ImageView ivMapDetailIcon,
      @NonNull ImageView ivMapPreview, @NonNull ScrollView svRootContainer,
      @NonNull TextView tvCompanyDescription, @NonNull TextView tvCompanyLocation,
      @NonNull TextView tvCompanyMemberSince, @NonNull TextView tvCompanyName,
      @NonNull TextView tvRegisteredLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ccpPricingInfo = ccpPricingInfo;
    this.ccpiCompanyPlanInfo = ccpiCompanyPlanInfo;
    this.civUserProfilePicture = civUserProfilePicture;
    this.ivMapDetailIcon = ivMapDetailIcon;
    this.ivMapPreview = ivMapPreview;
    this.svRootContainer = svRootContainer;
    this.tvCompanyDescription = tvCompanyDescription;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvCompanyMemberSince = tvCompanyMemberSince;
    this.tvCompanyName = tvCompanyName;
    this.tvRegisteredLabel = tvRegisteredLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams built from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewFragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's LayoutParams
    // from parent, but leaves the adding to the next step; the whole tree exists before bind runs.
    View root = inflater.inflate(R.layout.new_fragment_company_profile, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentCompanyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup just attempted, so after a break it names the missing
    // view. The checks run in this order, so if both iv_map_preview and tv_company_name are
    // absent, only iv_map_preview is reported.
    missingId: {
      id = R.id.ccp_pricing_info;
      CustomCardPricing ccpPricingInfo = rootView.findViewById(id);
      if (ccpPricingInfo == null) {
        break missingId;
      }

      id = R.id.ccpi_company_plan_info;
      CustomCompanyPlanInfo ccpiCompanyPlanInfo = rootView.findViewById(id);
      if (ccpiCompanyPlanInfo == null) {
        break missingId;
      }

      id = R.id.civ_user_profile_picture;
      CustomCircleImageView civUserProfilePicture = rootView.findViewById(id);
      if (civUserProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_map_detail_icon;
      ImageView ivMapDetailIcon = rootView.findViewById(id);
      if (ivMapDetailIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_preview;
      ImageView ivMapPreview = rootView.findViewById(id);
      if (ivMapPreview == null) {
        break missingId;
      }

      // The root serves as this view. The cast throws ClassCastException if bind is handed
      // something other than a ScrollView, before the remaining lookups run.
      ScrollView svRootContainer = (ScrollView) rootView;

      id = R.id.tv_company_description;
      TextView tvCompanyDescription = rootView.findViewById(id);
      if (tvCompanyDescription == null) {
        break missingId;
      }

      id = R.id.tv_company_location;
      TextView tvCompanyLocation = rootView.findViewById(id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tv_company_member_since;
      TextView tvCompanyMemberSince = rootView.findViewById(id);
      if (tvCompanyMemberSince == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_registered_label;
      TextView tvRegisteredLabel = rootView.findViewById(id);
      if (tvRegisteredLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new NewFragmentCompanyProfileBinding((ScrollView) rootView, ccpPricingInfo,
          ccpiCompanyPlanInfo, civUserProfilePicture, ivMapDetailIcon, ivMapPreview, svRootContainer,
          tvCompanyDescription, tvCompanyLocation, tvCompanyMemberSince, tvCompanyName,
          tvRegisteredLabel, tvUserName);
    }
    // getResourceName gives the full name in package:type/entry form; for example, a missing
    // tv_user_name yields a message ending in ":id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required id is caught here rather than at a
    // later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
