/*
 * Binds the cell_text_radio layout: bind finds a RadioButton and a TextView under the
 * RelativeLayout root. The inflate overloads feed freshly inflated views into bind. If either
 * lookup fails, the labeled block is left and the failed id is turned into its resource name for
 * the NullPointerException message.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellTextRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbRadio;

  @NonNull
  public final TextView tvText;

  private CellTextRadioBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbRadio,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rbRadio = rbRadio;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_text_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If both rb_radio and tv_text are absent, the message names
      // rb_radio, because the block is left before tv_text is tried.
      id = R.id.rb_radio;
      RadioButton rbRadio = rootView.findViewById(id);
      if (rbRadio == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new CellTextRadioBinding((RelativeLayout) rootView, rbRadio, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
