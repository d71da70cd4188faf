/*
 * Holds the profile action controls from include_profile_buttons: a chat CustomButton, the pass
 * and select CustomButtons, and the RelativeLayout named layoutPassSelect, all under a
 * LinearLayout root. inflate creates the tree and bind collects the four views. bind throws on the
 * first id it cannot find, so a returned binding always has every field non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;

public final class IncludeProfileButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton chatButton;

  @NonNull
  public final RelativeLayout layoutPassSelect;

  @NonNull
  public final CustomButton pass;

  @NonNull
  public final CustomButton select;

  private IncludeProfileButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton chatButton, @NonNull RelativeLayout layoutPassSelect,
      @NonNull CustomButton pass, @NonNull CustomButton select) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.layoutPassSelect = layoutPassSelect;
    this.pass = pass;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params; addView below then attaches only when asked.
    View root = inflater.inflate(R.layout.include_profile_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Views are found by id anywhere below rootView, so pass and select resolve even if they sit
      // inside layoutPassSelect.
      id = R.id.chatButton;
      CustomButton chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.layoutPassSelect;
      RelativeLayout layoutPassSelect = rootView.findViewById(id);
      if (layoutPassSelect == null) {
        break missingId;
      }

      id = R.id.pass;
      CustomButton pass = rootView.findViewById(id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.select;
      CustomButton select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The LinearLayout cast ties bind to a layout whose root is a LinearLayout; any other root
      // type throws ClassCastException.
      return new IncludeProfileButtonsBinding((LinearLayout) rootView, chatButton, layoutPassSelect,
          pass, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return never
    // yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
