/*
 * Binds a two-line row inside a LinearLayout root, made of two text views that must both be
 * present. inflate creates the row and passes it to bind, which finds both views by id and either
 * returns the instance or throws NullPointerException naming the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class AdapterEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView envAppId;

  @NonNull
  public final TextView envName;

  private AdapterEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull TextView envAppId,
      @NonNull TextView envName) {
    this.rootView = rootView;
    this.envAppId = envAppId;
    this.envName = envName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is attached by hand below when requested, so the
    // result is always the row root.
    View root = inflater.inflate(R.layout.adapter_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * env_app_id is checked first, so a layout lacking both views reports env_app_id.
   */
  @NonNull
  public static AdapterEnvironmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.env_app_id;
      TextView envAppId = rootView.findViewById(id);
      if (envAppId == null) {
        break missingId;
      }

      id = R.id.env_name;
      TextView envName = rootView.findViewById(id);
      if (envName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterEnvironmentBinding((LinearLayout) rootView, envAppId, envName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
