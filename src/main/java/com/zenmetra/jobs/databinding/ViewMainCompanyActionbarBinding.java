/*
 * Gives typed access to the view_main_company_actionbar layout: inflate inflates it detached,
 * optionally adds it to a parent, and bind collects the views. Only actionbar_title is looked up;
 * chatCustomActionbar is the root itself, so it and getRoot() return the same LinearLayout. A
 * missing title throws at once with its resource name.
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

public final class ViewMainCompanyActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout chatCustomActionbar;

  private ViewMainCompanyActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout chatCustomActionbar) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.chatCustomActionbar = chatCustomActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCompanyActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCompanyActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root even when a parent is passed;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_company_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCompanyActionbarBinding bind(@NonNull View rootView) {
    TextView actionbarTitle = rootView.findViewById(R.id.actionbar_title);
    if (actionbarTitle == null) {
      // With a single required child, the id is named directly instead of being tracked through a
      // labelled block.
      String missingId = rootView.getResources().getResourceName(R.id.actionbar_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup or null check: the root is reused as this field, and the cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout chatCustomActionbar = (LinearLayout) rootView;

    return new ViewMainCompanyActionbarBinding((LinearLayout) rootView, actionbarTitle,
        chatCustomActionbar);
  }
}
