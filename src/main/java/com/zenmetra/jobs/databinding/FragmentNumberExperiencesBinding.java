/*
 * Binds the four required views of the number-of-experiences layout under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which checks each id in turn. bind creates the
 * binding only when all four views are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;

public final class FragmentNumberExperiencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingButton clbContinue;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilsNumberExperiences;

  @NonNull
  public final TextView tvNumberExperiencesTitle;

  @NonNull
  public final TextView tvSkip;

  private FragmentNumberExperiencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingButton clbContinue,
      @NonNull CustomTextInputLayoutSpinner ctilsNumberExperiences,
      @NonNull TextView tvNumberExperiencesTitle, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.clbContinue = clbContinue;
    this.ctilsNumberExperiences = ctilsNumberExperiences;
    this.tvNumberExperiencesTitle = tvNumberExperiencesTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind always receives the inflated root; adding it to the parent
    // happens separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_number_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberExperiencesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run from the button down to the skip text; if both clb_continue and tv_skip are
    // missing, only clb_continue is reported.
    missingId: {
      id = R.id.clb_continue;
      CustomLoadingButton clbContinue = rootView.findViewById(id);
      if (clbContinue == null) {
        break missingId;
      }

      id = R.id.ctils_number_experiences;
      CustomTextInputLayoutSpinner ctilsNumberExperiences = rootView.findViewById(id);
      if (ctilsNumberExperiences == null) {
        break missingId;
      }

      id = R.id.tvNumberExperiencesTitle;
      TextView tvNumberExperiencesTitle = rootView.findViewById(id);
      if (tvNumberExperiencesTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a root of
      // another class fails with ClassCastException instead of the missing-view message.
      return new FragmentNumberExperiencesBinding((ConstraintLayout) rootView, clbContinue,
          ctilsNumberExperiences, tvNumberExperiencesTitle, tvSkip);
    }
    // Converts the id of the failed lookup into its resource name, so the exception text shows,
    // for example, id/tv_skip rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
