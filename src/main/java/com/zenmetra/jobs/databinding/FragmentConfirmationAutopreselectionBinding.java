/*
 * Binds the fragment_confirmation_autopreselection layout, whose RelativeLayout root holds one
 * sub-layout under R.id.view_phone_verification. bind finds that sub-layout's root view by id and
 * wraps it in its own binding, so callers reach its inner views through viewPhoneVerification.
 * inflate builds the tree and then defers to bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentConfirmationAutopreselectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewConfirmationAutopreselectionBinding viewPhoneVerification;

  private FragmentConfirmationAutopreselectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewConfirmationAutopreselectionBinding viewPhoneVerification) {
    this.rootView = rootView;
    this.viewPhoneVerification = viewPhoneVerification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationAutopreselectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationAutopreselectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attaching is done separately below, so root
    // itself is bound, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation_autopreselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationAutopreselectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.view_phone_verification;
      // Only the sub-layout's root is checked here. Its children are left to the nested binding's
      // bind.
      View viewPhoneVerification = rootView.findViewById(id);
      if (viewPhoneVerification == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates out unchanged, before this binding is
      // constructed.
      ViewConfirmationAutopreselectionBinding binding_viewPhoneVerification = ViewConfirmationAutopreselectionBinding.bind(viewPhoneVerification);

      return new FragmentConfirmationAutopreselectionBinding((RelativeLayout) rootView,
          binding_viewPhoneVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
