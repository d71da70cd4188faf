/*
 * Binds the nine views of the home boxes layout to typed fields: three LinearLayouts and six
 * TextViews, grouped by name into candidates, chats and preselected. The no-parent inflate
 * delegates to the three-argument form, which inflates detached, attaches on request and hands the
 * root to bind. bind looks up all nine IDs in a fixed order and throws on the first one missing.
 * The root is cast to LinearLayout, so any other root type fails with a ClassCastException.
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

public final class IncludeHomeBoxesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind's cast is what guarantees
   * the type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCandidates;

  @NonNull
  public final LinearLayout llChats;

  @NonNull
  public final LinearLayout llPreselected;

  @NonNull
  public final TextView tvCandidates;

  @NonNull
  public final TextView tvChats;

  @NonNull
  public final TextView tvNumberCandidates;

  @NonNull
  public final TextView tvNumberChats;

  @NonNull
  public final TextView tvNumberPreselected;

  @NonNull
  public final TextView tvPreselected;

  private IncludeHomeBoxesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCandidates,
      @NonNull LinearLayout llChats, @NonNull LinearLayout llPreselected,
      @NonNull TextView tvCandidates, @NonNull TextView tvChats,
      @NonNull TextView tvNumberCandidates, @NonNull TextView tvNumberChats,
      @NonNull TextView tvNumberPreselected, @NonNull TextView tvPreselected) {
    this.rootView = rootView;
    this.llCandidates = llCandidates;
    this.llChats = llChats;
    this.llPreselected = llPreselected;
    this.tvCandidates = tvCandidates;
    this.tvChats = tvChats;
    this.tvNumberCandidates = tvNumberCandidates;
    this.tvNumberChats = tvNumberChats;
    this.tvNumberPreselected = tvNumberPreselected;
    this.tvPreselected = tvPreselected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the returned view is the layout root, not the
    // parent; attaching is then done by addView, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.include_home_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBoxesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it holds the ID of the first missing view.
    // For example, if ll_chats is absent, ll_preselected and the six TextViews are never searched
    // and the message names ll_chats.
    missingId: {
      id = R.id.ll_candidates;
      LinearLayout llCandidates = rootView.findViewById(id);
      if (llCandidates == null) {
        break missingId;
      }

      id = R.id.ll_chats;
      LinearLayout llChats = rootView.findViewById(id);
      if (llChats == null) {
        break missingId;
      }

      id = R.id.ll_preselected;
      LinearLayout llPreselected = rootView.findViewById(id);
      if (llPreselected == null) {
        break missingId;
      }

      id = R.id.tv_candidates;
      TextView tvCandidates = rootView.findViewById(id);
      if (tvCandidates == null) {
        break missingId;
      }

      id = R.id.tv_chats;
      TextView tvChats = rootView.findViewById(id);
      if (tvChats == null) {
        break missingId;
      }

      id = R.id.tv_number_candidates;
      TextView tvNumberCandidates = rootView.findViewById(id);
      if (tvNumberCandidates == null) {
        break missingId;
      }

      id = R.id.tv_number_chats;
      TextView tvNumberChats = rootView.findViewById(id);
      if (tvNumberChats == null) {
        break missingId;
      }

      id = R.id.tv_number_preselected;
      TextView tvNumberPreselected = rootView.findViewById(id);
      if (tvNumberPreselected == null) {
        break missingId;
      }

      id = R.id.tv_preselected;
      TextView tvPreselected = rootView.findViewById(id);
      if (tvPreselected == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing ID is reported before a
      // wrong root type would be.
      return new IncludeHomeBoxesBinding((LinearLayout) rootView, llCandidates, llChats,
          llPreselected, tvCandidates, tvChats, tvNumberCandidates, tvNumberChats,
          tvNumberPreselected, tvPreselected);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
