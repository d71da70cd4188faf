/*
 * Holds typed references to the views of the alert_snackbar layout, so callers need no lookups of
 * their own. Both inflate overloads end in bind, which finds each required child by id under the
 * root and builds the binding only if all of them are present. Otherwise bind throws, naming the
 * first missing id. The root LinearLayout is stored twice, as rootView and as llContainerParent,
 * so both fields point to the same view.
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

public final class AlertSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSnackbarNegative;

  @NonNull
  public final Button btnSnackbarPositive;

  @NonNull
  public final LinearLayout llContainerParent;

  @NonNull
  public final TextView tvSnackbarText;

  private AlertSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSnackbarNegative, @NonNull Button btnSnackbarPositive,
      @NonNull LinearLayout llContainerParent, @NonNull TextView tvSnackbarText) {
    this.rootView = rootView;
    this.btnSnackbarNegative = btnSnackbarNegative;
    this.btnSnackbarPositive = btnSnackbarPositive;
    this.llContainerParent = llContainerParent;
    this.tvSnackbarText = tvSnackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; the parent still supplies layout params. When attachToParent is true
    // the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.alert_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSnackbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the one that failed. For
    // example, if the negative button is found but the positive is not, the message names
    // btn_snackbar_positive.
    missingId: {
      id = R.id.btn_snackbar_negative;
      Button btnSnackbarNegative = rootView.findViewById(id);
      if (btnSnackbarNegative == null) {
        break missingId;
      }

      id = R.id.btn_snackbar_positive;
      Button btnSnackbarPositive = rootView.findViewById(id);
      if (btnSnackbarPositive == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for; a root of
      // another type fails here with a ClassCastException.
      LinearLayout llContainerParent = (LinearLayout) rootView;

      id = R.id.tv_snackbar_text;
      TextView tvSnackbarText = rootView.findViewById(id);
      if (tvSnackbarText == null) {
        break missingId;
      }

      return new AlertSnackbarBinding((LinearLayout) rootView, btnSnackbarNegative,
          btnSnackbarPositive, llContainerParent, tvSnackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
