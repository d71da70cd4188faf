/*
 * Gives typed access to the cell_profile_incentive layout: a FrameLayout root containing a linear
 * container, title and content texts, and a complete-profile button. The two inflate overloads
 * build the tree and pass its root to bind. bind finds each child in a fixed order and either
 * builds the binding or throws with the resource name of the first missing id. Fields are final
 * references into that one tree, so a binding stays tied to the view it was created from.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellProfileIncentiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bProfileIncentiveCompleteProfile;

  @NonNull
  public final LinearLayout llCellProfileIncentive;

  @NonNull
  public final TextView tvProfileIncentiveContent;

  @NonNull
  public final TextView tvProfileIncentiveTitle;

  private CellProfileIncentiveBinding(@NonNull FrameLayout rootView,
      @NonNull Button bProfileIncentiveCompleteProfile,
      @NonNull LinearLayout llCellProfileIncentive, @NonNull TextView tvProfileIncentiveContent,
      @NonNull TextView tvProfileIncentiveTitle) {
    this.rootView = rootView;
    this.bProfileIncentiveCompleteProfile = bProfileIncentiveCompleteProfile;
    this.llCellProfileIncentive = llCellProfileIncentive;
    this.tvProfileIncentiveContent = tvProfileIncentiveContent;
    this.tvProfileIncentiveTitle = tvProfileIncentiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_profile_incentive, parent, false);
    if (attachToParent) {
      // Added after inflation rather than by the inflater, then bound; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileIncentiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so the failure branch below reports whichever view
      // was being searched when the lookup returned null.
      id = R.id.b_profile_incentive_complete_profile;
      Button bProfileIncentiveCompleteProfile = rootView.findViewById(id);
      if (bProfileIncentiveCompleteProfile == null) {
        break missingId;
      }

      id = R.id.ll_cell_profile_incentive;
      LinearLayout llCellProfileIncentive = rootView.findViewById(id);
      if (llCellProfileIncentive == null) {
        break missingId;
      }

      id = R.id.tv_profile_incentive_content;
      TextView tvProfileIncentiveContent = rootView.findViewById(id);
      if (tvProfileIncentiveContent == null) {
        break missingId;
      }

      id = R.id.tv_profile_incentive_title;
      TextView tvProfileIncentiveTitle = rootView.findViewById(id);
      if (tvProfileIncentiveTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new CellProfileIncentiveBinding((FrameLayout) rootView,
          bProfileIncentiveCompleteProfile, llCellProfileIncentive, tvProfileIncentiveContent,
          tvProfileIncentiveTitle);
    }
    // Only reached via a break, so id always holds the id that failed; the NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
