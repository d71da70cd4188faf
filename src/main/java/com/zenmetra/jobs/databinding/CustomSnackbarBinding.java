/*
 * Wraps a custom snackbar layout: a LinearLayout root holding a nested snackbar_container, a title
 * TextView, a message TextView and an action Button. bind looks up the button, takes the root
 * itself as llContainerParent, and then finds snackbar_container and the two TextViews. All four
 * lookups must succeed; otherwise a NullPointerException names the first missing ID. The binding
 * exposes two different LinearLayouts: llContainerParent is the root, and snackbarContainer is a
 * child found by ID.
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

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSnackActionButton;

  /**
   * llContainerParent is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llContainerParent;

  @NonNull
  public final LinearLayout snackbarContainer;

  @NonNull
  public final TextView tvSnackbarTextview;

  @NonNull
  public final TextView tvSnackbarTitle;

  private CustomSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSnackActionButton, @NonNull LinearLayout llContainerParent,
      @NonNull LinearLayout snackbarContainer, @NonNull TextView tvSnackbarTextview,
      @NonNull TextView tvSnackbarTitle) {
    this.rootView = rootView;
    this.btnSnackActionButton = btnSnackActionButton;
    this.llContainerParent = llContainerParent;
    this.snackbarContainer = snackbarContainer;
    this.tvSnackbarTextview = tvSnackbarTextview;
    this.tvSnackbarTitle = tvSnackbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so on break it points at the failing one. For
    // instance, it holds R.id.snackbar_container if the button was found but the container was
    // not.
    missingId: {
      id = R.id.btn_snack_action_button;
      Button btnSnackActionButton = rootView.findViewById(id);
      if (btnSnackActionButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is this container. It needs no null
      // check, but it throws a ClassCastException if the root is some other type.
      LinearLayout llContainerParent = (LinearLayout) rootView;

      id = R.id.snackbar_container;
      LinearLayout snackbarContainer = rootView.findViewById(id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_textview;
      TextView tvSnackbarTextview = rootView.findViewById(id);
      if (tvSnackbarTextview == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_title;
      TextView tvSnackbarTitle = rootView.findViewById(id);
      if (tvSnackbarTitle == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((LinearLayout) rootView, btnSnackActionButton,
          llContainerParent, snackbarContainer, tvSnackbarTextview, tvSnackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
