/*
 * Binds a LinearLayout layout with a title, a comment, a CustomRateView and a button. inflate
 * builds the tree and hands it to bind. bind requires the four children by id and reuses the root
 * as viewAso1Layout. If a child is missing, it throws a NullPointerException naming the first one
 * absent.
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

public final class ViewAso1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById returns the first view with this id in the tree under the root, so a repeated
   * comment id would bind only that first match.
   */
  @NonNull
  public final TextView comment;

  @NonNull
  public final Button rate1Button;

  @NonNull
  public final CustomRateView rate1Stars;

  @NonNull
  public final TextView title;

  /**
   * Not found by id: bind assigns the root itself, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout viewAso1Layout;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ViewAso1Binding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull Button rate1Button, @NonNull CustomRateView rate1Stars, @NonNull TextView title,
      @NonNull LinearLayout viewAso1Layout) {
    this.rootView = rootView;
    this.comment = comment;
    this.rate1Button = rate1Button;
    this.rate1Stars = rate1Stars;
    this.title = title;
    this.viewAso1Layout = viewAso1Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAso1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAso1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_aso1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAso1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks is comment, rate1_button, rate1_stars, then title; after a break, id holds
    // whichever failed first.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rate1_button;
      Button rate1Button = rootView.findViewById(id);
      if (rate1Button == null) {
        break missingId;
      }

      id = R.id.rate1_stars;
      CustomRateView rate1Stars = rootView.findViewById(id);
      if (rate1Stars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Unlike the lookups above, this cast is not guarded: a root that is not a LinearLayout
      // throws ClassCastException here, after the four children were found.
      LinearLayout viewAso1Layout = (LinearLayout) rootView;

      return new ViewAso1Binding((LinearLayout) rootView, comment, rate1Button, rate1Stars, title,
          viewAso1Layout);
    }
    // For a missing rate1_stars, the message ends in ":id/rate1_stars", from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
