/*
 * Gives typed access to the experiences layout: one button and three text views under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind resolves each
 * child by id, stops at the first absent one, and otherwise hands all four to the private
 * constructor. The resulting object only holds references and adds no behaviour to the views.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentWelcomeExperiencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHaveExperience;

  @NonNull
  public final TextView tvExperienceBody;

  @NonNull
  public final TextView tvExperienceTitle;

  @NonNull
  public final TextView tvFirstJob;

  private FragmentWelcomeExperiencesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHaveExperience, @NonNull TextView tvExperienceBody,
      @NonNull TextView tvExperienceTitle, @NonNull TextView tvFirstJob) {
    this.rootView = rootView;
    this.btnHaveExperience = btnHaveExperience;
    this.tvExperienceBody = tvExperienceBody;
    this.tvExperienceTitle = tvExperienceTitle;
    this.tvFirstJob = tvFirstJob;
  }

  /**
   * Returns the LinearLayout that bind received, unchanged across calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself here; with attachToParent true the root is added by
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentWelcomeExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeExperiencesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the statements after the block turn it
    // into the exception message.
    missingId: {
      id = R.id.btn_have_experience;
      Button btnHaveExperience = rootView.findViewById(id);
      if (btnHaveExperience == null) {
        break missingId;
      }

      id = R.id.tv_experience_body;
      TextView tvExperienceBody = rootView.findViewById(id);
      if (tvExperienceBody == null) {
        break missingId;
      }

      id = R.id.tv_experience_title;
      TextView tvExperienceTitle = rootView.findViewById(id);
      if (tvExperienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_job;
      TextView tvFirstJob = rootView.findViewById(id);
      if (tvFirstJob == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout, even when all four lookups succeeded.
      return new FragmentWelcomeExperiencesBinding((LinearLayout) rootView, btnHaveExperience,
          tvExperienceBody, tvExperienceTitle, tvFirstJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
