/*
 * Wraps the dialog_far_offer layout so callers reach its cancel button, warning image and two text
 * views through typed final fields instead of repeated lookups. Callers either call inflate, which
 * builds the view tree and hands it to bind, or call bind directly on a tree they already have;
 * either way every field is set once, in the private constructor, after bind has checked it.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogFarOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvApplyAnyway;

  @NonNull
  public final TextView tvTitle;

  private DialogFarOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCancel,
      @NonNull ImageView ivWarning, @NonNull TextView tvApplyAnyway, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.ivWarning = ivWarning;
    this.tvApplyAnyway = tvApplyAnyway;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters while leaving
    // attachment to the check below, so attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_far_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarOfferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stops at the first null: if bCancel and ivWarning are found but tvApplyAnyway is
    // not, id still equals R.id.tvApplyAnyway here, tvTitle is never searched for, and the
    // exception names tvApplyAnyway.
    missingId: {
      id = R.id.bCancel;
      Button bCancel = rootView.findViewById(id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvApplyAnyway;
      TextView tvApplyAnyway = rootView.findViewById(id);
      if (tvApplyAnyway == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new DialogFarOfferBinding((ConstraintLayout) rootView, bCancel, ivWarning,
          tvApplyAnyway, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
