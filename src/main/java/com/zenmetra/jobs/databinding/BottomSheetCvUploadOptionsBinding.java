/*
 * Binds the bottom_sheet_cv_upload_options layout, a LinearLayout root with two required text
 * views. inflate builds the tree, and bind checks both views before wrapping them.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class BottomSheetCvUploadOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendCvViaEmail;

  @NonNull
  public final TextView tvUploadCvFromDevice;

  private BottomSheetCvUploadOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSendCvViaEmail, @NonNull TextView tvUploadCvFromDevice) {
    this.rootView = rootView;
    this.tvSendCvViaEmail = tvSendCvViaEmail;
    this.tvUploadCvFromDevice = tvUploadCvFromDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCvUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCvUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated LinearLayout itself. When
    // attachToParent is true it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cv_upload_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCvUploadOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_send_cv_via_email is checked before tv_upload_cv_from_device. If both are missing, the
    // exception names only tv_send_cv_via_email, since the first null breaks out with id still on
    // it.
    missingId: {
      id = R.id.tv_send_cv_via_email;
      TextView tvSendCvViaEmail = rootView.findViewById(id);
      if (tvSendCvViaEmail == null) {
        break missingId;
      }

      id = R.id.tv_upload_cv_from_device;
      TextView tvUploadCvFromDevice = rootView.findViewById(id);
      if (tvUploadCvFromDevice == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found, so a non-LinearLayout root
      // surfaces as a ClassCastException rather than a missing-id message.
      return new BottomSheetCvUploadOptionsBinding((LinearLayout) rootView, tvSendCvViaEmail,
          tvUploadCvFromDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
