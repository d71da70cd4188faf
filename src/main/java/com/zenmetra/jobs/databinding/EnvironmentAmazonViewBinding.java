/*
 * Wraps an inflated layout with a LinearLayout root and a single EditText for an environment name.
 * bind checks only that one ID. It either returns a binding holding the root and the field, or
 * throws a NullPointerException naming the ID.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class EnvironmentAmazonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText environmentName;

  private EnvironmentAmazonViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText environmentName) {
    this.rootView = rootView;
    this.environmentName = environmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentAmazonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentAmazonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.environment_amazon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentAmazonViewBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out to the error below.
    int id;
    missingId: {
      id = R.id.environment_name;
      EditText environmentName = rootView.findViewById(id);
      if (environmentName == null) {
        break missingId;
      }

      return new EnvironmentAmazonViewBinding((LinearLayout) rootView, environmentName);
    }
    // Reachable only when the environment name lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
