/*
 * Binds the simple-candidates list layout to typed fields; the layout's root is itself the
 * container ConstraintLayout. It can be inflated on its own, or built as the nested binding that
 * the experience-level binding creates from its included view. Either way, bind checks three child
 * ids in order and throws, naming the first missing one. The root is stored twice, as rootView for
 * getRoot and as clSimpleCandidatesContainer, and both refer to the same object.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentPostOfferOnboardingSimpleCandidatesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind sets both from the view it was given. It is not found by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clSimpleCandidatesContainer;

  @NonNull
  public final LinearLayout llCandidatesFoundDescriptionContainer;

  @NonNull
  public final LinearLayout llSimpleCandidates;

  @NonNull
  public final TextView tvCandidatesFoundDescription;

  private FragmentPostOfferOnboardingSimpleCandidatesListBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSimpleCandidatesContainer,
      @NonNull LinearLayout llCandidatesFoundDescriptionContainer,
      @NonNull LinearLayout llSimpleCandidates, @NonNull TextView tvCandidatesFoundDescription) {
    this.rootView = rootView;
    this.clSimpleCandidatesContainer = clSimpleCandidatesContainer;
    this.llCandidatesFoundDescriptionContainer = llCandidatesFoundDescriptionContainer;
    this.llSimpleCandidates = llSimpleCandidates;
    this.tvCandidatesFoundDescription = tvCandidatesFoundDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfferOnboardingSimpleCandidatesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfferOnboardingSimpleCandidatesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_offer_onboarding_simple_candidates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOfferOnboardingSimpleCandidatesListBinding bind(@NonNull View rootView) {
    // The root view itself is the candidates container.
    ConstraintLayout clSimpleCandidatesContainer = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only tv_candidates_found_description is absent, the first two lookups pass and
    // id is left at that value. The message then names it.
    missingId: {
      id = R.id.ll_candidates_found_description_container;
      LinearLayout llCandidatesFoundDescriptionContainer = rootView.findViewById(id);
      if (llCandidatesFoundDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_simple_candidates;
      LinearLayout llSimpleCandidates = rootView.findViewById(id);
      if (llSimpleCandidates == null) {
        break missingId;
      }

      id = R.id.tv_candidates_found_description;
      TextView tvCandidatesFoundDescription = rootView.findViewById(id);
      if (tvCandidatesFoundDescription == null) {
        break missingId;
      }

      // rootView is cast again here; this yields the same object already held in
      // clSimpleCandidatesContainer.
      return new FragmentPostOfferOnboardingSimpleCandidatesListBinding((ConstraintLayout) rootView,
          clSimpleCandidatesContainer, llCandidatesFoundDescriptionContainer, llSimpleCandidates,
          tvCandidatesFoundDescription);
    }
    // Reached only by a break, so id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
