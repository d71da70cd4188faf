/*
 * Exposes the views of the custom_couchmark_explanation layout: a next Button and title and
 * subtitle TextViews under a LinearLayout root. inflate builds the layout and optionally adds it
 * to a parent. bind then collects the three children by id, returning all of them together or
 * throwing on the first one not found.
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

public final class CustomCouchmarkExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCoachmarkNext;

  @NonNull
  public final TextView tvCoachmarkSubtitle;

  @NonNull
  public final TextView tvCoachmarkTitle;

  private CustomCouchmarkExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCoachmarkNext, @NonNull TextView tvCoachmarkSubtitle,
      @NonNull TextView tvCoachmarkTitle) {
    this.rootView = rootView;
    this.bCoachmarkNext = bCoachmarkNext;
    this.tvCoachmarkSubtitle = tvCoachmarkSubtitle;
    this.tvCoachmarkTitle = tvCoachmarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouchmarkExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouchmarkExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the manual addView below lets
    // bind receive the layout root instead of the parent.
    View root = inflater.inflate(R.layout.custom_couchmark_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCouchmarkExplanationBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The button is checked first, then the subtitle, then the title; a missing view leaves its id
    // in id for the error message.
    missingId: {
      id = R.id.b_coachmark_next;
      Button bCoachmarkNext = rootView.findViewById(id);
      if (bCoachmarkNext == null) {
        break missingId;
      }

      id = R.id.tv_coachmark_subtitle;
      TextView tvCoachmarkSubtitle = rootView.findViewById(id);
      if (tvCoachmarkSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_coachmark_title;
      TextView tvCoachmarkTitle = rootView.findViewById(id);
      if (tvCoachmarkTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CustomCouchmarkExplanationBinding((LinearLayout) rootView, bCoachmarkNext,
          tvCoachmarkSubtitle, tvCoachmarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
