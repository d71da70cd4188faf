/*
 * Wraps a card with a LinearLayout root, a title TextView and a Button. Both inflate overloads end
 * in bind, which requires btn_switch_to_new and tv_title_switch_to_new beneath the root and throws
 * a NullPointerException naming the first one that is absent.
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

public final class CustomSwitchCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchToNew;

  @NonNull
  public final TextView tvTitleSwitchToNew;

  private CustomSwitchCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchToNew, @NonNull TextView tvTitleSwitchToNew) {
    this.rootView = rootView;
    this.btnSwitchToNew = btnSwitchToNew;
    this.tvTitleSwitchToNew = tvTitleSwitchToNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view as the card root,
    // while parent still supplies its layout params. Setting attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.custom_switch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_switch_to_new;
      Button btnSwitchToNew = rootView.findViewById(id);
      if (btnSwitchToNew == null) {
        break missingId;
      }

      id = R.id.tv_title_switch_to_new;
      TextView tvTitleSwitchToNew = rootView.findViewById(id);
      if (tvTitleSwitchToNew == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root type shows up as a
      // ClassCastException instead of a missing-ID message.
      return new CustomSwitchCardBinding((LinearLayout) rootView, btnSwitchToNew,
          tvTitleSwitchToNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
