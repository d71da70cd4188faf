/*
 * Wraps the layout_text_custom_info_label layout: a LinearLayout root, also exposed as
 * parentLayout, holding a CustomInfoLabelListLayout and a title TextView. inflate creates the
 * hierarchy and passes its root to bind. bind resolves the label list and the title by id. A
 * missing one produces a NullPointerException with its resource name.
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
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;

public final class LayoutTextCustomInfoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInfoLabelListLayout cmllMacroTags;

  /**
   * Same object as rootView. bind obtains it by casting the root, so it cannot be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textTitle;

  private LayoutTextCustomInfoLabelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomInfoLabelListLayout cmllMacroTags, @NonNull LinearLayout parentLayout,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cmllMacroTags = cmllMacroTags;
    this.parentLayout = parentLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextCustomInfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextCustomInfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent for layout params only. Attachment follows below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_text_custom_info_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextCustomInfoLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label list is looked up first, so it is the one named when both children are absent.
      id = R.id.cmll_macro_tags;
      CustomInfoLabelListLayout cmllMacroTags = rootView.findViewById(id);
      if (cmllMacroTags == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root of another type throws ClassCastException
      // before text_title is checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutTextCustomInfoLabelBinding((LinearLayout) rootView, cmllMacroTags,
          parentLayout, textTitle);
    }
    // id keeps the id of the lookup that broke out of the block, so this names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
