/*
 * Binds the single-question company onboarding layout: a CoordinatorLayout root with a question
 * label, a counter label, a CustomCloudTags for multiple answers, a CustomOptionSelection for a
 * single answer, a ScrollView, a LinearLayout and a footer button. inflate loads the layout
 * without attaching it, optionally adds it to a parent, and passes the root to bind. bind checks
 * all seven children by ID in a fixed order before building the holder, so the layout must contain
 * both answer widgets for binding to succeed.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;
import com.zenmetra.jobs.common.view.CustomOptionSelection;

public final class FragmentCompanyOnboardingSingleQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFinishFooter;

  @NonNull
  public final CustomCloudTags cctMultiAnswers;

  /**
   * llContainer and svContainer are each found directly from the root by ID; the binding does not
   * record how they are nested.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomOptionSelection rgUniqueAnswer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvQuestion;

  private FragmentCompanyOnboardingSingleQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnFinishFooter, @NonNull CustomCloudTags cctMultiAnswers,
      @NonNull LinearLayout llContainer, @NonNull CustomOptionSelection rgUniqueAnswer,
      @NonNull ScrollView svContainer, @NonNull TextView tvCounter,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnFinishFooter = btnFinishFooter;
    this.cctMultiAnswers = cctMultiAnswers;
    this.llContainer = llContainer;
    this.rgUniqueAnswer = rgUniqueAnswer;
    this.svContainer = svContainer;
    this.tvCounter = tvCounter;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOnboardingSingleQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOnboardingSingleQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the attach is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_onboarding_single_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOnboardingSingleQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // First lookup, so a layout lacking btn_finish_footer reports that ID even if other views
      // are missing too.
      id = R.id.btn_finish_footer;
      Button btnFinishFooter = rootView.findViewById(id);
      if (btnFinishFooter == null) {
        break missingId;
      }

      id = R.id.cct_multi_answers;
      CustomCloudTags cctMultiAnswers = rootView.findViewById(id);
      if (cctMultiAnswers == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Assigned as CustomOptionSelection; if the view under rg_unique_answer is of another class,
      // the assignment throws ClassCastException instead of the missing-ID exception.
      id = R.id.rg_unique_answer;
      CustomOptionSelection rgUniqueAnswer = rootView.findViewById(id);
      if (rgUniqueAnswer == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The seven found children plus the root reach the constructor in its parameter order;
      // tvCounter and tvQuestion share the TextView type, so swapping them would still compile.
      return new FragmentCompanyOnboardingSingleQuestionBinding((CoordinatorLayout) rootView,
          btnFinishFooter, cctMultiAnswers, llContainer, rgUniqueAnswer, svContainer, tvCounter,
          tvQuestion);
    }
    // Example: with tv_counter absent, id last holds R.id.tv_counter and the message names a
    // resource ending in id/tv_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
