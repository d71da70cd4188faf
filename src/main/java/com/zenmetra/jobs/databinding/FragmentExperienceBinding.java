/*
 * Holds typed references into the fragment_experience layout: a LinearLayout root with an add
 * Button, a CustomActionButton, a SelectPositionBannerCustomView and an ExperienceFormView.
 * inflate inflates the layout without attaching, optionally adds it to the parent, then calls
 * bind. bind resolves the four children by id in declaration order and throws for the first one it
 * cannot find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView;
import com.zenmetra.jobs.common.view.topBanner.SelectPositionBannerCustomView;
import com.lorvovik.components.library.buttons.CustomActionButton;

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAddExperience;

  /**
   * The view with this id must be a CustomActionButton or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomActionButton bDeleteExperience;

  @NonNull
  public final SelectPositionBannerCustomView customViewBannerSelectPosition;

  @NonNull
  public final ExperienceFormView viewExperience;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private FragmentExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull Button bAddExperience, @NonNull CustomActionButton bDeleteExperience,
      @NonNull SelectPositionBannerCustomView customViewBannerSelectPosition,
      @NonNull ExperienceFormView viewExperience) {
    this.rootView = rootView;
    this.bAddExperience = bAddExperience;
    this.bDeleteExperience = bDeleteExperience;
    this.customViewBannerSelectPosition = customViewBannerSelectPosition;
    this.viewExperience = viewExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this block with id still set to the id searched.
    missingId: {
      id = R.id.bAddExperience;
      Button bAddExperience = rootView.findViewById(id);
      if (bAddExperience == null) {
        break missingId;
      }

      id = R.id.bDeleteExperience;
      CustomActionButton bDeleteExperience = rootView.findViewById(id);
      if (bDeleteExperience == null) {
        break missingId;
      }

      // Custom views are found the same way as platform widgets, as long as the id exists anywhere
      // under rootView.
      id = R.id.customViewBannerSelectPosition;
      SelectPositionBannerCustomView customViewBannerSelectPosition = rootView.findViewById(id);
      if (customViewBannerSelectPosition == null) {
        break missingId;
      }

      id = R.id.viewExperience;
      ExperienceFormView viewExperience = rootView.findViewById(id);
      if (viewExperience == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FragmentExperienceBinding((LinearLayout) rootView, bAddExperience,
          bDeleteExperience, customViewBannerSelectPosition, viewExperience);
    }
    // Example: with bAddExperience present but bDeleteExperience absent, the search stops at the
    // second lookup, so the message names bDeleteExperience even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
