/*
 * Holds typed references to the views of an experience cell: two images, four text views and the
 * root LinearLayout. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. bind looks up each child by ID and fails with the missing
 * view's resource name if any is absent. The same root object is exposed both through getRoot and
 * as layoutMain.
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

public final class CustomNewExperienceCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivEditNewExperience;

  /**
   * This field is not looked up by ID: bind assigns the root itself here, so layoutMain and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvExperiencePeriod;

  @NonNull
  public final TextView tvJobDescription;

  @NonNull
  public final TextView tvJobTitle;

  private CustomNewExperienceCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBag,
      @NonNull ImageView ivEditNewExperience, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvCompanyName, @NonNull TextView tvExperiencePeriod,
      @NonNull TextView tvJobDescription, @NonNull TextView tvJobTitle) {
    this.rootView = rootView;
    this.ivBag = ivBag;
    this.ivEditNewExperience = ivEditNewExperience;
    this.layoutMain = layoutMain;
    this.tvCompanyName = tvCompanyName;
    this.tvExperiencePeriod = tvExperiencePeriod;
    this.tvJobDescription = tvJobDescription;
    this.tvJobTitle = tvJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNewExperienceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewExperienceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the cell root itself. When
    // the caller asks for attaching, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.custom_new_experience_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewExperienceCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bag;
      ImageView ivBag = rootView.findViewById(id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.iv_edit_new_experience;
      ImageView ivEditNewExperience = rootView.findViewById(id);
      if (ivEditNewExperience == null) {
        break missingId;
      }

      // The root is cast rather than searched. A layout whose root is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_experience_period;
      TextView tvExperiencePeriod = rootView.findViewById(id);
      if (tvExperiencePeriod == null) {
        break missingId;
      }

      id = R.id.tv_job_description;
      TextView tvJobDescription = rootView.findViewById(id);
      if (tvJobDescription == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      return new CustomNewExperienceCellBinding((LinearLayout) rootView, ivBag, ivEditNewExperience,
          layoutMain, tvCompanyName, tvExperiencePeriod, tvJobDescription, tvJobTitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
