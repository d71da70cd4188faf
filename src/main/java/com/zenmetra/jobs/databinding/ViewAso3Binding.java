/*
 * Binds the view_aso3 layout to typed fields: inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and stores them with the root in one holder whose
 * fields never change. bind can also take a tree that was inflated elsewhere. The root must be a
 * LinearLayout and each child must exist with a matching type, or binding throws before any holder
 * is built.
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

public final class ViewAso3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final Button rate3ButtonNo;

  @NonNull
  public final Button rate3ButtonYes;

  @NonNull
  public final CustomRateView rate3Stars;

  @NonNull
  public final TextView title;

  /**
   * Not looked up: bind takes it from the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewAso3Layout;

  private ViewAso3Binding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull Button rate3ButtonNo, @NonNull Button rate3ButtonYes,
      @NonNull CustomRateView rate3Stars, @NonNull TextView title,
      @NonNull LinearLayout viewAso3Layout) {
    this.rootView = rootView;
    this.comment = comment;
    this.rate3ButtonNo = rate3ButtonNo;
    this.rate3ButtonYes = rate3ButtonYes;
    this.rate3Stars = rate3Stars;
    this.title = title;
    this.viewAso3Layout = viewAso3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAso3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAso3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_aso3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAso3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found.
    // The message below therefore names the first missing child, checked in the order comment,
    // rate3_button_no, rate3_button_yes, rate3_stars, title.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rate3_button_no;
      Button rate3ButtonNo = rootView.findViewById(id);
      if (rate3ButtonNo == null) {
        break missingId;
      }

      id = R.id.rate3_button_yes;
      Button rate3ButtonYes = rootView.findViewById(id);
      if (rate3ButtonYes == null) {
        break missingId;
      }

      id = R.id.rate3_stars;
      CustomRateView rate3Stars = rootView.findViewById(id);
      if (rate3Stars == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      LinearLayout viewAso3Layout = (LinearLayout) rootView;

      return new ViewAso3Binding((LinearLayout) rootView, comment, rate3ButtonNo, rate3ButtonYes,
          rate3Stars, title, viewAso3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
