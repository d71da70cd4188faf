/*
 * Binds the view_cloud_tags layout to one typed field, the ll_cloud_tags_container LinearLayout,
 * next to its LinearLayout root. inflate builds the tree, and bind finds the container or throws
 * with its resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ViewCloudTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCloudTagsContainer;

  private ViewCloudTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCloudTagsContainer) {
    this.rootView = rootView;
    this.llCloudTagsContainer = llCloudTagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloudTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens next when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_cloud_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports ll_cloud_tags_container.
      // findViewById also checks the view it is called on, so the container is the root itself
      // only if the root carries this id.
      id = R.id.ll_cloud_tags_container;
      LinearLayout llCloudTagsContainer = rootView.findViewById(id);
      if (llCloudTagsContainer == null) {
        break missingId;
      }

      return new ViewCloudTagsBinding((LinearLayout) rootView, llCloudTagsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
