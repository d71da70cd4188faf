/*
 * Ties the blue bottom button layout to code: a RelativeLayout root that also serves as the apply
 * container, with a progress bar and a label inside. inflate creates the tree detached, optionally
 * adds it to the parent, then calls bind, which checks both children.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomBottomButtonBlueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final TextView tvButtonText;

  private CustomBottomButtonBlueBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlApply,
      @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rlApply = rlApply;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomButtonBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomButtonBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bottom_button_blue, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomButtonBlueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      // Placed between the two lookups, so a root that is not a RelativeLayout raises
      // ClassCastException only after pb_progress was found and before tv_button_text is checked.
      RelativeLayout rlApply = (RelativeLayout) rootView;

      id = R.id.tv_button_text;
      TextView tvButtonText = rootView.findViewById(id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new CustomBottomButtonBlueBinding((RelativeLayout) rootView, pbProgress, rlApply,
          tvButtonText);
    }
    // id is pb_progress or tv_button_text here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
