/*
 * Binds the fragment_completed_phone_verification layout, a LinearLayout root holding a finish
 * button and a title. Both inflate overloads end in bind. bind resolves both ids and builds the
 * binding, or throws a NullPointerException whose message carries the resource name of the first
 * missing id.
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

public final class FragmentCompletedPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompletedPhoneVerificationFinish;

  @NonNull
  public final TextView tvCompletedPhoneVerificationTitle;

  private FragmentCompletedPhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompletedPhoneVerificationFinish,
      @NonNull TextView tvCompletedPhoneVerificationTitle) {
    this.rootView = rootView;
    this.btnCompletedPhoneVerificationFinish = btnCompletedPhoneVerificationFinish;
    this.tvCompletedPhoneVerificationTitle = tvCompletedPhoneVerificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching, so the returned
    // root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent. addView
    // below then attaches it, and root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_completed_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.btn_completed_phone_verification_finish;
      Button btnCompletedPhoneVerificationFinish = rootView.findViewById(id);
      if (btnCompletedPhoneVerificationFinish == null) {
        break missingId;
      }

      id = R.id.tv_completed_phone_verification_title;
      TextView tvCompletedPhoneVerificationTitle = rootView.findViewById(id);
      if (tvCompletedPhoneVerificationTitle == null) {
        break missingId;
      }

      // This point is reached only with both views found. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentCompletedPhoneVerificationBinding((LinearLayout) rootView,
          btnCompletedPhoneVerificationFinish, tvCompletedPhoneVerificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
