/*
 * Wraps the cell_notification layout so callers reach its image, date, description and title views
 * and its two containers as typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child once and
 * throws with the name of the first absent id; otherwise it passes all six to the private
 * constructor. An instance holds nothing but these final references, so it is tied to the one tree
 * it was built from.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CellNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCircleImageView civNotificationImage;

  @NonNull
  public final CustomTextView ctvNotificationDate;

  @NonNull
  public final CustomTextView ctvNotificationDescription;

  @NonNull
  public final CustomTextView ctvNotificationTitle;

  @NonNull
  public final LinearLayout llNotificationCell;

  @NonNull
  public final RelativeLayout rlImage;

  private CellNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull CustomCircleImageView civNotificationImage,
      @NonNull CustomTextView ctvNotificationDate,
      @NonNull CustomTextView ctvNotificationDescription,
      @NonNull CustomTextView ctvNotificationTitle, @NonNull LinearLayout llNotificationCell,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.civNotificationImage = civNotificationImage;
    this.ctvNotificationDate = ctvNotificationDate;
    this.ctvNotificationDescription = ctvNotificationDescription;
    this.ctvNotificationTitle = ctvNotificationTitle;
    this.llNotificationCell = llNotificationCell;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a given parent still supplies layout params
    // for the root. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and each overwrites id before searching, so on failure id
      // names only the first view missing in this order.
      id = R.id.civ_notification_image;
      CustomCircleImageView civNotificationImage = rootView.findViewById(id);
      if (civNotificationImage == null) {
        break missingId;
      }

      id = R.id.ctv_notification_date;
      CustomTextView ctvNotificationDate = rootView.findViewById(id);
      if (ctvNotificationDate == null) {
        break missingId;
      }

      id = R.id.ctv_notification_description;
      CustomTextView ctvNotificationDescription = rootView.findViewById(id);
      if (ctvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.ctv_notification_title;
      CustomTextView ctvNotificationTitle = rootView.findViewById(id);
      if (ctvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.ll_notification_cell;
      LinearLayout llNotificationCell = rootView.findViewById(id);
      if (llNotificationCell == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CellNotificationBinding((FrameLayout) rootView, civNotificationImage,
          ctvNotificationDate, ctvNotificationDescription, ctvNotificationTitle, llNotificationCell,
          rlImage);
    }
    // Turns the numeric id into its full resource name, e.g. a missing date view gives a message
    // ending in id/ctv_notification_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
