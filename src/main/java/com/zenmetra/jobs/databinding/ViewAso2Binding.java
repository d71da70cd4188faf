/*
 * Binds a LinearLayout layout with a title, a comment, a CustomRateView and a button; it has the
 * same structure as ViewAso1Binding but uses the rate2 ids. inflate builds the tree and calls
 * bind. bind requires the four children, reuses the root as viewAso2Layout, and throws a
 * NullPointerException naming the first missing child.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomRateView;

public final class ViewAso2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same comment id as in ViewAso1Binding. Within this tree, findViewById returns the
   * first view carrying it, searching from the root.
   */
  @NonNull
  public final TextView comment;

  @NonNull
  public final Button rate2Button;

  @NonNull
  public final CustomRateView rate2Stars;

  @NonNull
  public final TextView title;

  /**
   * Not found by id: bind assigns the root itself, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout viewAso2Layout;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ViewAso2Binding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull Button rate2Button, @NonNull CustomRateView rate2Stars, @NonNull TextView title,
      @NonNull LinearLayout viewAso2Layout) {
    this.rootView = rootView;
    this.comment = comment;
    this.rate2Button = rate2Button;
    this.rate2Stars = rate2Stars;
    this.title = title;
    this.viewAso2Layout = viewAso2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAso2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAso2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the view is added below when requested, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_aso2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAso2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks is comment, rate2_button, rate2_stars, then title; after a break, id holds
    // whichever failed first.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rate2_button;
      Button rate2Button = rootView.findViewById(id);
      if (rate2Button == null) {
        break missingId;
      }

      id = R.id.rate2_stars;
      CustomRateView rate2Stars = rootView.findViewById(id);
      if (rate2Stars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException even when every child exists.
      LinearLayout viewAso2Layout = (LinearLayout) rootView;

      return new ViewAso2Binding((LinearLayout) rootView, comment, rate2Button, rate2Stars, title,
          viewAso2Layout);
    }
    // For a missing rate2_button, the message ends in ":id/rate2_button", from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
