/*
 * Binds the cell_text_radio_generic layout: a RelativeLayout root holding a RadioButton and a
 * TextView, each found by id. inflate creates the tree from the layout, and bind checks the views
 * in order. If a view is not found, bind throws NullPointerException with that view's resource
 * name.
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

public final class CellTextRadioGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbRadio;

  @NonNull
  public final TextView tvText;

  private CellTextRadioGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbRadio, @NonNull TextView tvText) {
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
  public static CellTextRadioGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextRadioGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation. Attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_text_radio_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextRadioGenericBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_radio;
      // findViewById casts its result to the declared type. A view with this id that is not a
      // RadioButton therefore throws ClassCastException rather than reaching the null check.
      RadioButton rbRadio = rootView.findViewById(id);
      if (rbRadio == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new CellTextRadioGenericBinding((RelativeLayout) rootView, rbRadio, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
