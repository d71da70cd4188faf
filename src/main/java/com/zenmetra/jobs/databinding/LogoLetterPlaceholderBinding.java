/*
 * Wraps the logo_letter_placeholder layout: a ConstraintLayout root with one TextView. Both
 * inflate overloads pass the new root to bind. bind finds the TextView by id or throws a
 * NullPointerException naming tv_logo_text.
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

public final class LogoLetterPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogoText;

  private LogoLetterPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLogoText) {
    this.rootView = rootView;
    this.tvLogoText = tvLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLetterPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLetterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching happens below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.logo_letter_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLetterPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so every missing-view error from this class names tv_logo_text.
      id = R.id.tv_logo_text;
      TextView tvLogoText = rootView.findViewById(id);
      if (tvLogoText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new LogoLetterPlaceholderBinding((ConstraintLayout) rootView, tvLogoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
