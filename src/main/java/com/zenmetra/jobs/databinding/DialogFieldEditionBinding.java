/*
 * Gives typed access to the dialog_field_edition layout's edit text and its description,
 * character-count and title labels. inflate builds the tree without attaching it, optionally adds
 * it to the parent, then delegates to bind, which resolves all four views or throws, so a returned
 * binding never holds a null field.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogFieldEditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumChars;

  @NonNull
  public final TextView tvTitle;

  private DialogFieldEditionBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvDescription, @NonNull TextView tvNumChars, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvDescription = tvDescription;
    this.tvNumChars = tvNumChars;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFieldEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFieldEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_field_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFieldEditionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first missing id; with etText and tvDescription
    // present but tvNumChars absent, the thrown message names tv_num_chars and tv_title is not
    // checked.
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_num_chars;
      TextView tvNumChars = rootView.findViewById(id);
      if (tvNumChars == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded; the root must itself be a LinearLayout or
      // the cast fails.
      return new DialogFieldEditionBinding((LinearLayout) rootView, etText, tvDescription,
          tvNumChars, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
