/*
 * Wraps an inflated layout whose ConstraintLayout root holds a vertical Guideline and two
 * ButtonColoredText buttons, exposing each as a final field. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the guideline, then the left button, then the
 * right button, and builds the binding only when all three are present; otherwise it throws,
 * naming the first missing ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.lorvovik.components.library.buttons.ButtonColoredText;

public final class DoubleButtonWhiteColoredTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ButtonColoredText leftButton;

  @NonNull
  public final ButtonColoredText rightButton;

  private DoubleButtonWhiteColoredTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull ButtonColoredText leftButton,
      @NonNull ButtonColoredText rightButton) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleButtonWhiteColoredTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller must still add the returned root to a
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleButtonWhiteColoredTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.double_button_white_colored_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleButtonWhiteColoredTextBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.left_button;
      ButtonColoredText leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ButtonColoredText rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DoubleButtonWhiteColoredTextBinding((ConstraintLayout) rootView,
          guidelineVertical, leftButton, rightButton);
    }
    // id still holds the value set just before the failing lookup. For example, it is the right
    // button ID when the guideline and left button were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
