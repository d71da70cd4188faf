/*
 * Binds the fragment_full_screen_edit_text layout: a ConstraintLayout root, an EditText and a
 * TextInputLayout. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind looks up etText and then tilText and throws a NullPointerException for the first one
 * it cannot find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFullScreenEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextInputLayout tilText;

  /**
   * Private; bind guarantees that both arguments are non-null.
   */
  private FragmentFullScreenEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText, @NonNull TextInputLayout tilText) {
    this.rootView = rootView;
    this.etText = etText;
    this.tilText = tilText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the layout's root-level layout_ attributes have no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_full_screen_edit_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // etText is found by id from the root, whether or not it sits inside tilText.
      id = R.id.etText;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tilText;
      TextInputLayout tilText = rootView.findViewById(id);
      if (tilText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new FragmentFullScreenEditTextBinding((ConstraintLayout) rootView, etText, tilText);
    }
    // The message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
