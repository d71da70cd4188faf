/*
 * Holds typed references to a profile card's icon ImageView, its RelativeLayout holder and its
 * body TextView, each found once in bind and kept in final fields. inflate adds the layout's views
 * straight into a caller-supplied parent and then binds against that same parent, so the parent
 * becomes the root. bind checks the three required IDs in a fixed order and stops at the first one
 * it cannot find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import java.util.Objects;

public final class IncludeCustomProfileSimpleCardBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind; the three child fields are
   * found by ID beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIncludeSimpleCardIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvIncludeSimpleCardBody;

  private IncludeCustomProfileSimpleCardBinding(@NonNull View rootView,
      @NonNull ImageView ivIncludeSimpleCardIcon, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvIncludeSimpleCardBody) {
    this.rootView = rootView;
    this.ivIncludeSimpleCardIcon = ivIncludeSimpleCardIcon;
    this.rlIcon = rlIcon;
    this.tvIncludeSimpleCardBody = tvIncludeSimpleCardBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomProfileSimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the inflated views to it and
    // the binding then searches within it; there is no detached form, and a null parent throws
    // NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_custom_profile_simple_card, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCustomProfileSimpleCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found and later
    // IDs are never checked.
    missingId: {
      id = R.id.iv_include_simple_card_icon;
      ImageView ivIncludeSimpleCardIcon = rootView.findViewById(id);
      if (ivIncludeSimpleCardIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_include_simple_card_body;
      TextView tvIncludeSimpleCardBody = rootView.findViewById(id);
      if (tvIncludeSimpleCardBody == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView stays a plain View, so no root type
      // is cast or checked.
      return new IncludeCustomProfileSimpleCardBinding(rootView, ivIncludeSimpleCardIcon, rlIcon,
          tvIncludeSimpleCardBody);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
