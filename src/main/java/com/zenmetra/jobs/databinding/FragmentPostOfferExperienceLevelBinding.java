/*
 * Holds typed references to the views of the post-offer experience-level screen, each looked up
 * once by id so callers can use them without further searches. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind checks nine required children in a fixed
 * order and wraps the two included sections in their own binding classes. It then either builds
 * the instance or throws, naming the first id it could not find. Every field is final and points
 * into the same tree that getRoot returns.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;
import com.zenmetra.jobs.common.view.progressbar.CustomProgressBarHorizontalView;

public final class FragmentPostOfferExperienceLevelBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed ConstraintLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingButton clbNext;

  @NonNull
  public final CustomProgressBarHorizontalView cpbhvStepsProgressBar;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilsNumberExperienceLevel;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by id and hands it
   * to that class's own bind, which checks the children inside it.
   */
  @NonNull
  public final EmptyViewPostOfferRecommendedCandidatesBinding inclEmptyViewRecommendedCandidates;

  /**
   * Nested binding for the included candidates list. Its bind casts the included root to
   * ConstraintLayout and checks three more ids, so the included view must satisfy both.
   */
  @NonNull
  public final FragmentPostOfferOnboardingSimpleCandidatesListBinding inclRecommendedCandidates;

  @NonNull
  public final LinearLayout llHeaderContent;

  @NonNull
  public final RelativeLayout rlFooterNext;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvInputDescription;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected every null
   * lookup before calling this.
   */
  private FragmentPostOfferExperienceLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingButton clbNext,
      @NonNull CustomProgressBarHorizontalView cpbhvStepsProgressBar,
      @NonNull CustomTextInputLayoutSpinner ctilsNumberExperienceLevel,
      @NonNull EmptyViewPostOfferRecommendedCandidatesBinding inclEmptyViewRecommendedCandidates,
      @NonNull FragmentPostOfferOnboardingSimpleCandidatesListBinding inclRecommendedCandidates,
      @NonNull LinearLayout llHeaderContent, @NonNull RelativeLayout rlFooterNext,
      @NonNull ScrollView svContainer, @NonNull TextView tvInputDescription) {
    this.rootView = rootView;
    this.clbNext = clbNext;
    this.cpbhvStepsProgressBar = cpbhvStepsProgressBar;
    this.ctilsNumberExperienceLevel = ctilsNumberExperienceLevel;
    this.inclEmptyViewRecommendedCandidates = inclEmptyViewRecommendedCandidates;
    this.inclRecommendedCandidates = inclRecommendedCandidates;
    this.llHeaderContent = llHeaderContent;
    this.rlFooterNext = rlFooterNext;
    this.svContainer = svContainer;
    this.tvInputDescription = tvInputDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPostOfferExperienceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params;
   * the explicit addView then attaches the root before bind runs. Passing attachToParent true
   * needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentPostOfferExperienceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_offer_experience_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate. findViewById assigns to
   * the declared field type, so a view of another class under a matching id throws
   * ClassCastException. A root that is not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static FragmentPostOfferExperienceLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides the message. For example, if clb_next and tv_input_description
    // are both absent, the first check breaks out, id still holds clb_next, and only that name is
    // reported.
    missingId: {
      id = R.id.clb_next;
      CustomLoadingButton clbNext = rootView.findViewById(id);
      if (clbNext == null) {
        break missingId;
      }

      id = R.id.cpbhv_steps_progress_bar;
      CustomProgressBarHorizontalView cpbhvStepsProgressBar = rootView.findViewById(id);
      if (cpbhvStepsProgressBar == null) {
        break missingId;
      }

      id = R.id.ctilsNumberExperienceLevel;
      CustomTextInputLayoutSpinner ctilsNumberExperienceLevel = rootView.findViewById(id);
      if (ctilsNumberExperienceLevel == null) {
        break missingId;
      }

      id = R.id.incl_empty_view_recommended_candidates;
      View inclEmptyViewRecommendedCandidates = rootView.findViewById(id);
      if (inclEmptyViewRecommendedCandidates == null) {
        break missingId;
      }
      // The nested bind runs before the later siblings are looked up. A missing child inside the
      // included layout therefore throws from there with its own id, even if ll_header_content is
      // missing too.
      EmptyViewPostOfferRecommendedCandidatesBinding binding_inclEmptyViewRecommendedCandidates = EmptyViewPostOfferRecommendedCandidatesBinding.bind(inclEmptyViewRecommendedCandidates);

      id = R.id.incl_recommended_candidates;
      View inclRecommendedCandidates = rootView.findViewById(id);
      if (inclRecommendedCandidates == null) {
        break missingId;
      }
      FragmentPostOfferOnboardingSimpleCandidatesListBinding binding_inclRecommendedCandidates = FragmentPostOfferOnboardingSimpleCandidatesListBinding.bind(inclRecommendedCandidates);

      id = R.id.ll_header_content;
      LinearLayout llHeaderContent = rootView.findViewById(id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.rl_footer_next;
      RelativeLayout rlFooterNext = rootView.findViewById(id);
      if (rlFooterNext == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_input_description;
      TextView tvInputDescription = rootView.findViewById(id);
      if (tvInputDescription == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Adding a view
      // means keeping the field, the parameter and this call aligned.
      return new FragmentPostOfferExperienceLevelBinding((ConstraintLayout) rootView, clbNext,
          cpbhvStepsProgressBar, ctilsNumberExperienceLevel, binding_inclEmptyViewRecommendedCandidates,
          binding_inclRecommendedCandidates, llHeaderContent, rlFooterNext, svContainer,
          tvInputDescription);
    }
    // getResourceName turns the int id into its readable package:type/entry form, for example one
    // ending in id/clb_next. The exception can then name the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
