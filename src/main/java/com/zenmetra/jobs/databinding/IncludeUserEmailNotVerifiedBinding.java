/*
 * Holds typed references to the include_user_email_not_verified layout: a ConstraintLayout root
 * with a container LinearLayout and a TextView. The inflate overloads create the hierarchy and
 * hand its root to bind. bind resolves both children by id and throws a NullPointerException
 * naming the first one missing.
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

public final class IncludeUserEmailNotVerifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUserProfileEmailNotVerifiedContainer;

  @NonNull
  public final TextView tvUserProfileEmailNotVerified;

  private IncludeUserEmailNotVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUserProfileEmailNotVerifiedContainer,
      @NonNull TextView tvUserProfileEmailNotVerified) {
    this.rootView = rootView;
    this.llUserProfileEmailNotVerifiedContainer = llUserProfileEmailNotVerifiedContainer;
    this.tvUserProfileEmailNotVerified = tvUserProfileEmailNotVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserEmailNotVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserEmailNotVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root its layout params from parent.
    // Attaching only happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_user_email_not_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserEmailNotVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the text. If both are missing, the error names the
      // container id.
      id = R.id.ll_user_profile_email_not_verified_container;
      LinearLayout llUserProfileEmailNotVerifiedContainer = rootView.findViewById(id);
      if (llUserProfileEmailNotVerifiedContainer == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_email_not_verified;
      TextView tvUserProfileEmailNotVerified = rootView.findViewById(id);
      if (tvUserProfileEmailNotVerified == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type passes the checks
      // and then fails here with ClassCastException.
      return new IncludeUserEmailNotVerifiedBinding((ConstraintLayout) rootView,
          llUserProfileEmailNotVerifiedContainer, tvUserProfileEmailNotVerified);
    }
    // Resolves the id kept from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
