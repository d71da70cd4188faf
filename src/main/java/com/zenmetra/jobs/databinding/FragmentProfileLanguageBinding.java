/*
 * Binds the profile-language layout, a RelativeLayout holding a delete button and a language form
 * view, to two typed fields. inflate passes the tree to bind, which checks the delete button first
 * and the form second. bind throws, naming the first missing id, and returns an instance only when
 * both are found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageFormView;
import com.lorvovik.components.library.buttons.CustomActionButton;

public final class FragmentProfileLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its type comes from an external components library; bind assigns the lookup to that type, so
   * the view under this id must be of that class.
   */
  @NonNull
  public final CustomActionButton buttonDeleteLanguage;

  @NonNull
  public final LanguageFormView customViewProfileLanguageForm;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentProfileLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionButton buttonDeleteLanguage,
      @NonNull LanguageFormView customViewProfileLanguageForm) {
    this.rootView = rootView;
    this.buttonDeleteLanguage = buttonDeleteLanguage;
    this.customViewProfileLanguageForm = customViewProfileLanguageForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails at the final cast, after both lookups have passed.
   */
  @NonNull
  public static FragmentProfileLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the break here means only buttonDeleteLanguage is named in the
      // message.
      id = R.id.buttonDeleteLanguage;
      CustomActionButton buttonDeleteLanguage = rootView.findViewById(id);
      if (buttonDeleteLanguage == null) {
        break missingId;
      }

      id = R.id.customViewProfileLanguageForm;
      LanguageFormView customViewProfileLanguageForm = rootView.findViewById(id);
      if (customViewProfileLanguageForm == null) {
        break missingId;
      }

      return new FragmentProfileLanguageBinding((RelativeLayout) rootView, buttonDeleteLanguage,
          customViewProfileLanguageForm);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
