/*
 * Gives typed access to the view_schedule_custom layout, whose root is a RelativeLayout. inflate
 * inflates it detached and optionally adds it to a parent, then bind collects the views. Two
 * children are found by id; rlSalary is not looked up but is the root itself, so it and getRoot()
 * are the same object. The first missing id is named in the thrown NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;

public final class ViewScheduleCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCloudTags cctSchedule;

  @NonNull
  public final RelativeLayout rlSalary;

  @NonNull
  public final TextView tvScheduleLabel;

  private ViewScheduleCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCloudTags cctSchedule, @NonNull RelativeLayout rlSalary,
      @NonNull TextView tvScheduleLabel) {
    this.rootView = rootView;
    this.cctSchedule = cctSchedule;
    this.rlSalary = rlSalary;
    this.tvScheduleLabel = tvScheduleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching to parent happens below
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.view_schedule_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves id on that view and breaks out; if cct_schedule is found but
    // tv_schedule_label is not, id ends as R.id.tv_schedule_label.
    missingId: {
      id = R.id.cct_schedule;
      CustomCloudTags cctSchedule = rootView.findViewById(id);
      if (cctSchedule == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no id and no null check, and it does not change
      // id; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlSalary = (RelativeLayout) rootView;

      id = R.id.tv_schedule_label;
      TextView tvScheduleLabel = rootView.findViewById(id);
      if (tvScheduleLabel == null) {
        break missingId;
      }

      return new ViewScheduleCustomBinding((RelativeLayout) rootView, cctSchedule, rlSalary,
          tvScheduleLabel);
    }
    // Builds the error from whichever id the block left set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
