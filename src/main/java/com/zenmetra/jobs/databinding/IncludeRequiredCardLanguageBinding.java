/*
 * Binds the include_required_card_language layout: two spinner-style inputs for a language and its
 * level, a certificate text field with its TextInputLayout, and a vertical guideline. inflate
 * creates the view and hands it to bind, which checks each child in turn and builds the binding
 * only when all five are present. If one is missing, a NullPointerException names its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeRequiredCardLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilsLanguage;

  @NonNull
  public final CustomTextInputLayoutSpinner ctilsLanguageLevel;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextInputLayout tilCertificate;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private IncludeRequiredCardLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputLayoutSpinner ctilsLanguage,
      @NonNull CustomTextInputLayoutSpinner ctilsLanguageLevel, @NonNull EditText etCertificate,
      @NonNull Guideline guidelineVertical, @NonNull TextInputLayout tilCertificate) {
    this.rootView = rootView;
    this.ctilsLanguage = ctilsLanguage;
    this.ctilsLanguageLevel = ctilsLanguageLevel;
    this.etCertificate = etCertificate;
    this.guidelineVertical = guidelineVertical;
    this.tilCertificate = tilCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequiredCardLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params only; attaching happens through addView and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static IncludeRequiredCardLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_required_card_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only under rootView, so the guideline_vertical id, used by other card
   * layouts as well, resolves to this card's own guideline.
   */
  @NonNull
  public static IncludeRequiredCardLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // The first failed lookup breaks out with id still set to it; later views are not checked.
    missingId: {
      id = R.id.ctils_language;
      CustomTextInputLayoutSpinner ctilsLanguage = rootView.findViewById(id);
      if (ctilsLanguage == null) {
        break missingId;
      }

      id = R.id.ctils_language_level;
      CustomTextInputLayoutSpinner ctilsLanguageLevel = rootView.findViewById(id);
      if (ctilsLanguageLevel == null) {
        break missingId;
      }

      id = R.id.et_certificate;
      EditText etCertificate = rootView.findViewById(id);
      if (etCertificate == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it; renaming it in the layout
      // needs a matching change here.
      id = R.id.tilCertificate;
      TextInputLayout tilCertificate = rootView.findViewById(id);
      if (tilCertificate == null) {
        break missingId;
      }

      return new IncludeRequiredCardLanguageBinding((ConstraintLayout) rootView, ctilsLanguage,
          ctilsLanguageLevel, etCertificate, guidelineVertical, tilCertificate);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
