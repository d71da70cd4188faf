/*
 * Binds the views of one search result row: a response-time icon and its ConstraintLayout
 * container, a custom circular picture and four text views, all inside a RelativeLayout root.
 * Every child is required. inflate ends in bind, which looks up the ids in order and either
 * returns a full instance or throws NullPointerException naming the first id it could not find.
 * Some ids, such as tv_candidate_name, are also used by the candidate list row, but each lookup
 * only searches the subtree under the given root, so the two layouts do not clash.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public final class AdapterSearchCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResponseTime;

  @NonNull
  public final ConstraintLayout layoutSearchResponseTime;

  @NonNull
  public final CustomCircleImageView pivcCandidate;

  @NonNull
  public final TextView textViewSearchResponseTime;

  @NonNull
  public final TextView tvCandidateExperienceYears;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvLocationCandidate;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private AdapterSearchCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResponseTime, @NonNull ConstraintLayout layoutSearchResponseTime,
      @NonNull CustomCircleImageView pivcCandidate, @NonNull TextView textViewSearchResponseTime,
      @NonNull TextView tvCandidateExperienceYears, @NonNull TextView tvCandidateName,
      @NonNull TextView tvLocationCandidate) {
    this.rootView = rootView;
    this.ivResponseTime = ivResponseTime;
    this.layoutSearchResponseTime = layoutSearchResponseTime;
    this.pivcCandidate = pivcCandidate;
    this.textViewSearchResponseTime = textViewSearchResponseTime;
    this.tvCandidateExperienceYears = tvCandidateExperienceYears;
    this.tvCandidateName = tvCandidateName;
    this.tvLocationCandidate = tvLocationCandidate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the row root; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.adapter_search_company, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, since parent is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, starting with iv_response_time; when several views are absent, only
   * the first is named in the error.
   */
  @NonNull
  public static AdapterSearchCompanyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_response_time;
      ImageView ivResponseTime = rootView.findViewById(id);
      if (ivResponseTime == null) {
        break missingId;
      }

      id = R.id.layout_search_response_time;
      ConstraintLayout layoutSearchResponseTime = rootView.findViewById(id);
      if (layoutSearchResponseTime == null) {
        break missingId;
      }

      id = R.id.pivc_candidate;
      CustomCircleImageView pivcCandidate = rootView.findViewById(id);
      if (pivcCandidate == null) {
        break missingId;
      }

      id = R.id.textView_search_response_time;
      TextView textViewSearchResponseTime = rootView.findViewById(id);
      if (textViewSearchResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_candidate_experience_years;
      TextView tvCandidateExperienceYears = rootView.findViewById(id);
      if (tvCandidateExperienceYears == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      TextView tvCandidateName = rootView.findViewById(id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_location_candidate;
      TextView tvLocationCandidate = rootView.findViewById(id);
      if (tvLocationCandidate == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new AdapterSearchCompanyBinding((RelativeLayout) rootView, ivResponseTime,
          layoutSearchResponseTime, pivcCandidate, textViewSearchResponseTime,
          tvCandidateExperienceYears, tvCandidateName, tvLocationCandidate);
    }
    // Converts the last id assigned, the one whose lookup failed, into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
