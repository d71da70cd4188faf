/*
 * Wraps a sector tile: a LinearLayout root holding an icon ImageView and a name TextView. bind
 * looks up iv_sector_icon, then takes the root itself as llOnboardingSectorContainer, then looks
 * up tv_sector_name. A missing child ends in a NullPointerException naming its ID. The root and
 * llOnboardingSectorContainer are the same object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomSectorOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSectorIcon;

  @NonNull
  public final LinearLayout llOnboardingSectorContainer;

  @NonNull
  public final TextView tvSectorName;

  private CustomSectorOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSectorIcon, @NonNull LinearLayout llOnboardingSectorContainer,
      @NonNull TextView tvSectorName) {
    this.rootView = rootView;
    this.ivSectorIcon = ivSectorIcon;
    this.llOnboardingSectorContainer = llOnboardingSectorContainer;
    this.tvSectorName = tvSectorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSectorOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSectorOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sector_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSectorOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sector_icon;
      ImageView ivSectorIcon = rootView.findViewById(id);
      if (ivSectorIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout fails here
      // only after the icon has been found. No ID check applies, because the root is the
      // container.
      LinearLayout llOnboardingSectorContainer = (LinearLayout) rootView;

      id = R.id.tv_sector_name;
      TextView tvSectorName = rootView.findViewById(id);
      // If the name is missing, id was reassigned just above, so the message names tv_sector_name
      // rather than the icon.
      if (tvSectorName == null) {
        break missingId;
      }

      return new CustomSectorOnboardingBinding((LinearLayout) rootView, ivSectorIcon,
          llOnboardingSectorContainer, tvSectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
