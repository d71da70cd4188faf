/*
 * Gives typed access to the response-rate layout, a ConstraintLayout root with an icon ImageView
 * and a text view. inflate creates the tree and hands it to bind, which checks that both children
 * exist before building the private instance, so every field is non-null once a binding is
 * returned.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncResponseRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResponseTime;

  /**
   * The root itself under a second name. bind fills it from rootView by cast, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutDetailResponseTime;

  @NonNull
  public final TextView textViewDetailResponseTime;

  private IncResponseRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResponseTime, @NonNull ConstraintLayout layoutDetailResponseTime,
      @NonNull TextView textViewDetailResponseTime) {
    this.rootView = rootView;
    this.ivResponseTime = ivResponseTime;
    this.layoutDetailResponseTime = layoutDetailResponseTime;
    this.textViewDetailResponseTime = textViewDetailResponseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncResponseRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncResponseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off keeps the returned view the layout's root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.inc_response_rate, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncResponseRateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn, icon then text, so a break reports the first view not found.
    missingId: {
      id = R.id.iv_response_time;
      ImageView ivResponseTime = rootView.findViewById(id);
      if (ivResponseTime == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout but lacks
      // the icon still gets the missing-id message.
      ConstraintLayout layoutDetailResponseTime = (ConstraintLayout) rootView;

      id = R.id.textViewDetailResponseTime;
      TextView textViewDetailResponseTime = rootView.findViewById(id);
      if (textViewDetailResponseTime == null) {
        break missingId;
      }

      return new IncResponseRateBinding((ConstraintLayout) rootView, ivResponseTime,
          layoutDetailResponseTime, textViewDetailResponseTime);
    }
    // Converts the failing id to its resource name before throwing, so the exception text
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
