/*
 * Binds the fragment_company_profile layout, exposing its picture, logo, edit icon, frame
 * containers, empty view, text views and two included sub-layouts as typed fields. inflate creates
 * the tree and defers to bind. bind searches the tree for sixteen ids in a fixed order and stops
 * at the first absent one. The two included sub-layouts are each wrapped by their own binding
 * class, built from the view found under their id, so callers reach their inner views through
 * inclOrderConsumption and inclSubscriptionConsumption. The root must be a ConstraintLayout.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;

public final class FragmentCompanyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleImageView ccivCompanyProfileUserPicture;

  @NonNull
  public final CustomEmptyClickableView cevAboutCompanyEmptyView;

  @NonNull
  public final FrameLayout flAboutCompany;

  @NonNull
  public final FrameLayout flConsumptionInformation;

  @NonNull
  public final ImageView icCompanyEditProfile;

  /**
   * This is a nested binding over a sub-layout rather than a view. Its own fields give access to
   * that subtree's children, and bind creates it from the view found under
   * R.id.inclOrderConsumption.
   */
  @NonNull
  public final IncludeOrderConsumptionBinding inclOrderConsumption;

  @NonNull
  public final IncludeSubscriptionsConsumptionBinding inclSubscriptionConsumption;

  @NonNull
  public final ImageView ivCompanyProfileLogo;

  @NonNull
  public final TextView tvAboutCompany;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvCompanyEmail;

  @NonNull
  public final TextView tvCompanyInformation;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyUserName;

  @NonNull
  public final TextView tvPoorProfileBanner;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view argument for null.
   */
  private FragmentCompanyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleImageView ccivCompanyProfileUserPicture,
      @NonNull CustomEmptyClickableView cevAboutCompanyEmptyView,
      @NonNull FrameLayout flAboutCompany, @NonNull FrameLayout flConsumptionInformation,
      @NonNull ImageView icCompanyEditProfile, @NonNull IncludeOrderConsumptionBinding inclOrderConsumption,
      @NonNull IncludeSubscriptionsConsumptionBinding inclSubscriptionConsumption,
      @NonNull ImageView ivCompanyProfileLogo, @NonNull TextView tvAboutCompany,
      @NonNull TextView tvAccountType, @NonNull TextView tvCompanyEmail,
      @NonNull TextView tvCompanyInformation, @NonNull TextView tvCompanyLocation,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyUserName,
      @NonNull TextView tvPoorProfileBanner) {
    this.rootView = rootView;
    this.ccivCompanyProfileUserPicture = ccivCompanyProfileUserPicture;
    this.cevAboutCompanyEmptyView = cevAboutCompanyEmptyView;
    this.flAboutCompany = flAboutCompany;
    this.flConsumptionInformation = flConsumptionInformation;
    this.icCompanyEditProfile = icCompanyEditProfile;
    this.inclOrderConsumption = inclOrderConsumption;
    this.inclSubscriptionConsumption = inclSubscriptionConsumption;
    this.ivCompanyProfileLogo = ivCompanyProfileLogo;
    this.tvAboutCompany = tvAboutCompany;
    this.tvAccountType = tvAccountType;
    this.tvCompanyEmail = tvCompanyEmail;
    this.tvCompanyInformation = tvCompanyInformation;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyUserName = tvCompanyUserName;
    this.tvPoorProfileBanner = tvPoorProfileBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive the root's layout params,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The separate addView below does the attaching,
    // so root rather than parent reaches bind. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_company_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    // Every break below jumps past the constructor call to the code after this block. The success
    // path leaves only by return, so the throw after the block runs only when a lookup failed.
    missingId: {
      id = R.id.ccivCompanyProfileUserPicture;
      CustomCircleImageView ccivCompanyProfileUserPicture = rootView.findViewById(id);
      if (ccivCompanyProfileUserPicture == null) {
        break missingId;
      }

      id = R.id.cevAboutCompanyEmptyView;
      CustomEmptyClickableView cevAboutCompanyEmptyView = rootView.findViewById(id);
      if (cevAboutCompanyEmptyView == null) {
        break missingId;
      }

      id = R.id.flAboutCompany;
      FrameLayout flAboutCompany = rootView.findViewById(id);
      if (flAboutCompany == null) {
        break missingId;
      }

      id = R.id.flConsumptionInformation;
      FrameLayout flConsumptionInformation = rootView.findViewById(id);
      if (flConsumptionInformation == null) {
        break missingId;
      }

      id = R.id.icCompanyEditProfile;
      ImageView icCompanyEditProfile = rootView.findViewById(id);
      if (icCompanyEditProfile == null) {
        break missingId;
      }

      id = R.id.inclOrderConsumption;
      // This is found as a plain View and handed to the nested binding's bind, which deals with
      // that subtree's own children. The null check here covers only the subtree's root.
      View inclOrderConsumption = rootView.findViewById(id);
      if (inclOrderConsumption == null) {
        break missingId;
      }
      // Nested binding happens before the next lookup, so anything the nested bind throws
      // propagates before later ids are checked.
      IncludeOrderConsumptionBinding binding_inclOrderConsumption = IncludeOrderConsumptionBinding.bind(inclOrderConsumption);

      id = R.id.inclSubscriptionConsumption;
      View inclSubscriptionConsumption = rootView.findViewById(id);
      if (inclSubscriptionConsumption == null) {
        break missingId;
      }
      IncludeSubscriptionsConsumptionBinding binding_inclSubscriptionConsumption = IncludeSubscriptionsConsumptionBinding.bind(inclSubscriptionConsumption);

      id = R.id.ivCompanyProfileLogo;
      ImageView ivCompanyProfileLogo = rootView.findViewById(id);
      if (ivCompanyProfileLogo == null) {
        break missingId;
      }

      id = R.id.tvAboutCompany;
      TextView tvAboutCompany = rootView.findViewById(id);
      if (tvAboutCompany == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvCompanyEmail;
      TextView tvCompanyEmail = rootView.findViewById(id);
      if (tvCompanyEmail == null) {
        break missingId;
      }

      id = R.id.tvCompanyInformation;
      TextView tvCompanyInformation = rootView.findViewById(id);
      if (tvCompanyInformation == null) {
        break missingId;
      }

      id = R.id.tvCompanyLocation;
      TextView tvCompanyLocation = rootView.findViewById(id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCompanyUserName;
      TextView tvCompanyUserName = rootView.findViewById(id);
      if (tvCompanyUserName == null) {
        break missingId;
      }

      id = R.id.tvPoorProfileBanner;
      TextView tvPoorProfileBanner = rootView.findViewById(id);
      if (tvPoorProfileBanner == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after all lookups have succeeded.
      return new FragmentCompanyProfileBinding((ConstraintLayout) rootView,
          ccivCompanyProfileUserPicture, cevAboutCompanyEmptyView, flAboutCompany,
          flConsumptionInformation, icCompanyEditProfile, binding_inclOrderConsumption,
          binding_inclSubscriptionConsumption, ivCompanyProfileLogo, tvAboutCompany, tvAccountType,
          tvCompanyEmail, tvCompanyInformation, tvCompanyLocation, tvCompanyName, tvCompanyUserName,
          tvPoorProfileBanner);
    }
    // For example, if tvCompanyEmail is absent, the ten lookups before it succeed and id equals
    // R.id.tvCompanyEmail when the break fires. The message then ends with a name of the form
    // package:id/tvCompanyEmail. getResourceName itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
