/*
 * Binds the fragment_edit_email layout: a ConstraintLayout root holding an update Button and three
 * text fields, each paired with a TextInputLayout. Two of the fields are typed as EmailEditText
 * and one as a plain EditText, so callers get those concrete types without casting. inflate hands
 * the inflated tree to bind, which runs seven lookups and either builds the binding or throws for
 * the first absent id. The root also serves as clEditEmailContainer.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.EmailEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bUpdateEmail;

  /**
   * The same object as the private root; bind assigns it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout clEditEmailContainer;

  @NonNull
  public final EmailEditText etUserConfirmEmail;

  @NonNull
  public final EditText etUserCurrentEmail;

  @NonNull
  public final EmailEditText etUserNewEmail;

  @NonNull
  public final TextInputLayout tilUserConfirmEmail;

  @NonNull
  public final TextInputLayout tilUserCurrentEmail;

  @NonNull
  public final TextInputLayout tilUserNewEmail;

  /**
   * Called only from bind, after all lookups succeed.
   */
  private FragmentEditEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button bUpdateEmail,
      @NonNull ConstraintLayout clEditEmailContainer, @NonNull EmailEditText etUserConfirmEmail,
      @NonNull EditText etUserCurrentEmail, @NonNull EmailEditText etUserNewEmail,
      @NonNull TextInputLayout tilUserConfirmEmail, @NonNull TextInputLayout tilUserCurrentEmail,
      @NonNull TextInputLayout tilUserNewEmail) {
    this.rootView = rootView;
    this.bUpdateEmail = bUpdateEmail;
    this.clEditEmailContainer = clEditEmailContainer;
    this.etUserConfirmEmail = etUserConfirmEmail;
    this.etUserCurrentEmail = etUserCurrentEmail;
    this.etUserNewEmail = etUserNewEmail;
    this.tilUserConfirmEmail = tilUserConfirmEmail;
    this.tilUserCurrentEmail = tilUserCurrentEmail;
    this.tilUserNewEmail = tilUserNewEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the throw after this block can name the view that was not
    // found.
    missingId: {
      id = R.id.bUpdateEmail;
      Button bUpdateEmail = rootView.findViewById(id);
      if (bUpdateEmail == null) {
        break missingId;
      }

      // This cast runs after the bUpdateEmail lookup, so an absent button is reported before a
      // wrong root type raises ClassCastException.
      ConstraintLayout clEditEmailContainer = (ConstraintLayout) rootView;

      id = R.id.etUserConfirmEmail;
      // findViewById's generic return is cast on assignment, so if the view with this id is a
      // plain EditText this throws ClassCastException instead of taking the null branch.
      EmailEditText etUserConfirmEmail = rootView.findViewById(id);
      if (etUserConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etUserCurrentEmail;
      EditText etUserCurrentEmail = rootView.findViewById(id);
      if (etUserCurrentEmail == null) {
        break missingId;
      }

      id = R.id.etUserNewEmail;
      EmailEditText etUserNewEmail = rootView.findViewById(id);
      if (etUserNewEmail == null) {
        break missingId;
      }

      id = R.id.tilUserConfirmEmail;
      TextInputLayout tilUserConfirmEmail = rootView.findViewById(id);
      if (tilUserConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tilUserCurrentEmail;
      TextInputLayout tilUserCurrentEmail = rootView.findViewById(id);
      if (tilUserCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tilUserNewEmail;
      TextInputLayout tilUserNewEmail = rootView.findViewById(id);
      if (tilUserNewEmail == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clEditEmailContainer.
      return new FragmentEditEmailBinding((ConstraintLayout) rootView, bUpdateEmail,
          clEditEmailContainer, etUserConfirmEmail, etUserCurrentEmail, etUserNewEmail,
          tilUserConfirmEmail, tilUserCurrentEmail, tilUserNewEmail);
    }
    // The message uses the full resource name of whichever id was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
