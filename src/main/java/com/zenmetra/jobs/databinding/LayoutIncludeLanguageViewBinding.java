/*
 * Wraps the layout_include_language_view layout: a LinearLayout root holding one LanguageFormView.
 * The inflate overloads build the hierarchy and pass its root to bind. bind finds the form by id,
 * or throws a NullPointerException naming that id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageFormView;

public final class LayoutIncludeLanguageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so the layout must give the form the custom_view_language_form id.
   */
  @NonNull
  public final LanguageFormView customViewLanguageForm;

  private LayoutIncludeLanguageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageFormView customViewLanguageForm) {
    this.rootView = rootView;
    this.customViewLanguageForm = customViewLanguageForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the layout params. The addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_include_language_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeLanguageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this class names
      // custom_view_language_form.
      id = R.id.custom_view_language_form;
      LanguageFormView customViewLanguageForm = rootView.findViewById(id);
      if (customViewLanguageForm == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A non-LinearLayout root throws ClassCastException,
      // not the missing-view error.
      return new LayoutIncludeLanguageViewBinding((LinearLayout) rootView,
          customViewLanguageForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
