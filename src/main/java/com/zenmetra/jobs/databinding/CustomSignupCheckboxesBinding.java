/*
 * Wraps the signup communications block: a LinearLayout root holding four CheckBoxes, an expand
 * ImageView and a nested LinearLayout. bind finds the four boxes, the expand icon and the nested
 * container by ID, in declaration order, and uses the root itself as llCommunicationsContainer. If
 * findViewById cannot find any of these children, the build stops with a NullPointerException
 * naming the first such ID, so the layout must keep all six IDs. The binding only holds
 * references; checkbox state and expansion are left to callers.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomSignupCheckboxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbCommunications and the three other cbCommunications boxes are separate views, and nothing
   * here links their checked states.
   */
  @NonNull
  public final CheckBox cbCommunications;

  @NonNull
  public final CheckBox cbCommunicationsLorvovik;

  @NonNull
  public final CheckBox cbCommunicationsPolls;

  @NonNull
  public final CheckBox cbCommunicationsThirdParty;

  @NonNull
  public final ImageView ivCommunicationsExpand;

  @NonNull
  public final LinearLayout llCommunicationsContainer;

  /**
   * llDetailedCommsContainer is a child found by ID, unlike llCommunicationsContainer, which is
   * the root.
   */
  @NonNull
  public final LinearLayout llDetailedCommsContainer;

  private CustomSignupCheckboxesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCommunications, @NonNull CheckBox cbCommunicationsLorvovik,
      @NonNull CheckBox cbCommunicationsPolls, @NonNull CheckBox cbCommunicationsThirdParty,
      @NonNull ImageView ivCommunicationsExpand,
      @NonNull LinearLayout llCommunicationsContainer,
      @NonNull LinearLayout llDetailedCommsContainer) {
    this.rootView = rootView;
    this.cbCommunications = cbCommunications;
    this.cbCommunicationsLorvovik = cbCommunicationsLorvovik;
    this.cbCommunicationsPolls = cbCommunicationsPolls;
    this.cbCommunicationsThirdParty = cbCommunicationsThirdParty;
    this.ivCommunicationsExpand = ivCommunicationsExpand;
    this.llCommunicationsContainer = llCommunicationsContainer;
    this.llDetailedCommsContainer = llDetailedCommsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSignupCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSignupCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_signup_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSignupCheckboxesBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups follow, and each sets id first. Whichever lookup returns null first ends the
    // block, and later IDs are not checked. For example, if cb_communications_polls is absent, the
    // third-party box, expand icon and detailed container are never searched.
    missingId: {
      id = R.id.cb_communications;
      CheckBox cbCommunications = rootView.findViewById(id);
      if (cbCommunications == null) {
        break missingId;
      }

      id = R.id.cb_communications_lorvovik;
      CheckBox cbCommunicationsLorvovik = rootView.findViewById(id);
      if (cbCommunicationsLorvovik == null) {
        break missingId;
      }

      id = R.id.cb_communications_polls;
      CheckBox cbCommunicationsPolls = rootView.findViewById(id);
      if (cbCommunicationsPolls == null) {
        break missingId;
      }

      id = R.id.cb_communications_third_party;
      CheckBox cbCommunicationsThirdParty = rootView.findViewById(id);
      if (cbCommunicationsThirdParty == null) {
        break missingId;
      }

      id = R.id.iv_communications_expand;
      ImageView ivCommunicationsExpand = rootView.findViewById(id);
      if (ivCommunicationsExpand == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the container. Casting it before the last
      // lookup means a root that is not a LinearLayout fails with a ClassCastException after five
      // children have already been found.
      LinearLayout llCommunicationsContainer = (LinearLayout) rootView;

      id = R.id.ll_detailed_comms_container;
      LinearLayout llDetailedCommsContainer = rootView.findViewById(id);
      if (llDetailedCommsContainer == null) {
        break missingId;
      }

      return new CustomSignupCheckboxesBinding((LinearLayout) rootView, cbCommunications,
          cbCommunicationsLorvovik, cbCommunicationsPolls, cbCommunicationsThirdParty,
          ivCommunicationsExpand, llCommunicationsContainer, llDetailedCommsContainer);
    }
    // Only the first missing ID is reported, so fixing one may reveal the next on the following
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
