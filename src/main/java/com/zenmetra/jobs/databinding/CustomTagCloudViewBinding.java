/*
 * Gives typed access to the views of the custom_tag_cloud_view layout. Both inflate overloads
 * build the hierarchy and hand its root to bind. bind finds each required child by id under that
 * root, then either builds the holder or throws, naming the first id it could not find. The
 * constructor is private, so these static factories are the only way to get an instance, and every
 * field is final once built.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTagView;

public final class CustomTagCloudViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * continuousLine and dashedLine share one nested binding type, so only their position in the
   * constructor call tells them apart; swapping the two arguments would still compile.
   */
  @NonNull
  public final CustomLineGreyGrossBinding continuousLine;

  @NonNull
  public final CustomLineGreyGrossBinding dashedLine;

  @NonNull
  public final LinearLayout tagCloudContainer;

  @NonNull
  public final CustomTagView tagCloudSelectedTag;

  private CustomTagCloudViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLineGreyGrossBinding continuousLine,
      @NonNull CustomLineGreyGrossBinding dashedLine, @NonNull LinearLayout tagCloudContainer,
      @NonNull CustomTagView tagCloudSelectedTag) {
    this.rootView = rootView;
    this.continuousLine = continuousLine;
    this.dashedLine = dashedLine;
    this.tagCloudContainer = tagCloudContainer;
    this.tagCloudSelectedTag = tagCloudSelectedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTagCloudViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params; attaching is done by addView below. With attachToParent true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_tag_cloud_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagCloudViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, and the block
    // returns only once all four children are found.
    missingId: {
      id = R.id.continuous_line;
      View continuousLine = rootView.findViewById(id);
      if (continuousLine == null) {
        break missingId;
      }
      // The found view is passed to CustomLineGreyGrossBinding.bind, so the field holds that
      // binding object rather than the raw View.
      CustomLineGreyGrossBinding binding_continuousLine = CustomLineGreyGrossBinding.bind(continuousLine);

      id = R.id.dashed_line;
      View dashedLine = rootView.findViewById(id);
      if (dashedLine == null) {
        break missingId;
      }
      CustomLineGreyGrossBinding binding_dashedLine = CustomLineGreyGrossBinding.bind(dashedLine);

      id = R.id.tag_cloud_container;
      LinearLayout tagCloudContainer = rootView.findViewById(id);
      if (tagCloudContainer == null) {
        break missingId;
      }

      id = R.id.tag_cloud_selected_tag;
      CustomTagView tagCloudSelectedTag = rootView.findViewById(id);
      if (tagCloudSelectedTag == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout itself; any other root
      // type throws ClassCastException here, after every child was already found.
      return new CustomTagCloudViewBinding((RelativeLayout) rootView, binding_continuousLine,
          binding_dashedLine, tagCloudContainer, tagCloudSelectedTag);
    }
    // getResourceName turns the numeric id into its full name for the message, for example a name
    // ending in id/dashed_line when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
