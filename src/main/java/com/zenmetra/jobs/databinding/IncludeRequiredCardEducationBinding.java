/*
 * Binds include_required_card_education, giving typed access to a CustomBanner, an education
 * EditText and its TextInputLayout under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves the three views starting with the banner. It throws on the first absent one, so a
 * caller gets either all three views or an exception naming the missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.lorvovik.components.library.banner.CustomBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeRequiredCardEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBanner bannerViewStudiesCard;

  @NonNull
  public final EditText etEducation;

  @NonNull
  public final TextInputLayout tilEducation;

  private IncludeRequiredCardEducationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBanner bannerViewStudiesCard, @NonNull EditText etEducation,
      @NonNull TextInputLayout tilEducation) {
    this.rootView = rootView;
    this.bannerViewStudiesCard = bannerViewStudiesCard;
    this.etEducation = etEducation;
    this.tilEducation = tilEducation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequiredCardEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRequiredCardEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the flag is applied by the addView below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.include_required_card_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRequiredCardEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If the banner is missing, id stays R.id.banner_view_studies_card and the edit field and
      // its layout are never looked up.
      id = R.id.banner_view_studies_card;
      CustomBanner bannerViewStudiesCard = rootView.findViewById(id);
      if (bannerViewStudiesCard == null) {
        break missingId;
      }

      id = R.id.et_education;
      EditText etEducation = rootView.findViewById(id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.til_education;
      TextInputLayout tilEducation = rootView.findViewById(id);
      if (tilEducation == null) {
        break missingId;
      }

      // The fields are final and set once here, so a binding keeps pointing at these exact views
      // for its whole lifetime.
      return new IncludeRequiredCardEducationBinding((LinearLayout) rootView,
          bannerViewStudiesCard, etEducation, tilEducation);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
