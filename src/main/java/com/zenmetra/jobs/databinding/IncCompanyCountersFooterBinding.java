/*
 * Binds a counters footer whose root is a ConstraintLayout, with three label and number text pairs
 * for candidates, chats and preselected entries, plus three separator views. The inflate overloads
 * inflate R.layout.inc_company_counters_footer and call bind on the result. bind resolves all nine
 * children in a fixed order and returns the binding only if every one is present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncCompanyCountersFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCandidatesLabel;

  @NonNull
  public final TextView tvCandidatesNumber;

  @NonNull
  public final TextView tvChatsLabel;

  @NonNull
  public final TextView tvChatsNumber;

  @NonNull
  public final TextView tvPreselectedLabel;

  @NonNull
  public final TextView tvPreselectedNumber;

  /**
   * Separators are typed as plain View, so any widget class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vLeftSeparator;

  @NonNull
  public final View vRightSeparator;

  @NonNull
  public final View vUpperSeparator;

  private IncCompanyCountersFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCandidatesLabel, @NonNull TextView tvCandidatesNumber,
      @NonNull TextView tvChatsLabel, @NonNull TextView tvChatsNumber,
      @NonNull TextView tvPreselectedLabel, @NonNull TextView tvPreselectedNumber,
      @NonNull View vLeftSeparator, @NonNull View vRightSeparator, @NonNull View vUpperSeparator) {
    this.rootView = rootView;
    this.tvCandidatesLabel = tvCandidatesLabel;
    this.tvCandidatesNumber = tvCandidatesNumber;
    this.tvChatsLabel = tvChatsLabel;
    this.tvChatsNumber = tvChatsNumber;
    this.tvPreselectedLabel = tvPreselectedLabel;
    this.tvPreselectedNumber = tvPreselectedNumber;
    this.vLeftSeparator = vLeftSeparator;
    this.vRightSeparator = vRightSeparator;
    this.vUpperSeparator = vUpperSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCompanyCountersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the returned root unattached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCompanyCountersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent adds the root through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_company_counters_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCompanyCountersFooterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id holding the
    // id of the lookup that returned null.
    missingId: {
      id = R.id.tv_candidates_label;
      // Text views are checked label then number for each counter; if only the chats number is
      // missing, all earlier lookups succeed and that id is the one reported.
      TextView tvCandidatesLabel = rootView.findViewById(id);
      if (tvCandidatesLabel == null) {
        break missingId;
      }

      id = R.id.tv_candidates_number;
      TextView tvCandidatesNumber = rootView.findViewById(id);
      if (tvCandidatesNumber == null) {
        break missingId;
      }

      id = R.id.tv_chats_label;
      TextView tvChatsLabel = rootView.findViewById(id);
      if (tvChatsLabel == null) {
        break missingId;
      }

      id = R.id.tv_chats_number;
      TextView tvChatsNumber = rootView.findViewById(id);
      if (tvChatsNumber == null) {
        break missingId;
      }

      id = R.id.tv_preselected_label;
      TextView tvPreselectedLabel = rootView.findViewById(id);
      if (tvPreselectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_preselected_number;
      TextView tvPreselectedNumber = rootView.findViewById(id);
      if (tvPreselectedNumber == null) {
        break missingId;
      }

      // Separator lookups come last, so a missing separator is reported only when every text view
      // was found.
      id = R.id.v_left_separator;
      View vLeftSeparator = rootView.findViewById(id);
      if (vLeftSeparator == null) {
        break missingId;
      }

      id = R.id.v_right_separator;
      View vRightSeparator = rootView.findViewById(id);
      if (vRightSeparator == null) {
        break missingId;
      }

      id = R.id.v_upper_separator;
      View vUpperSeparator = rootView.findViewById(id);
      if (vUpperSeparator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IncCompanyCountersFooterBinding((ConstraintLayout) rootView, tvCandidatesLabel,
          tvCandidatesNumber, tvChatsLabel, tvChatsNumber, tvPreselectedLabel, tvPreselectedNumber,
          vLeftSeparator, vRightSeparator, vUpperSeparator);
    }
    // The same id that caused the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
