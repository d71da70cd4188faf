/*
 * Binds the close_offer_dialog_reasons layout: a LinearLayout root holding an EditText, a
 * RadioGroup and four RadioButtons. The inflate overloads create the tree and pass it to bind.
 * bind finds each view by id in a fixed order and builds the binding only when all six are found.
 * Otherwise the first view not found is reported by resource name in a NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CloseOfferDialogReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCloseOfferMoreinfo;

  /**
   * Each radio button is its own field. bind finds them by id across the whole tree and does not
   * check that they sit inside rgCloseOfferReasons.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup rgCloseOfferReasons;

  private CloseOfferDialogReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCloseOfferMoreinfo, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioGroup rgCloseOfferReasons) {
    this.rootView = rootView;
    this.etCloseOfferMoreinfo = etCloseOfferMoreinfo;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.rgCloseOfferReasons = rgCloseOfferReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOfferDialogReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOfferDialogReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.close_offer_dialog_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOfferDialogReasonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_close_offer_moreinfo;
      EditText etCloseOfferMoreinfo = rootView.findViewById(id);
      if (etCloseOfferMoreinfo == null) {
        break missingId;
      }

      // The four buttons are looked up in number order before the group. If the group and
      // radioButton3 are both missing, the message names radioButton3.
      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rg_close_offer_reasons;
      // Looked up last, so a missing group is reported only when the EditText and all four buttons
      // were found.
      RadioGroup rgCloseOfferReasons = rootView.findViewById(id);
      if (rgCloseOfferReasons == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CloseOfferDialogReasonsBinding((LinearLayout) rootView, etCloseOfferMoreinfo,
          radioButton, radioButton2, radioButton3, radioButton4, rgCloseOfferReasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
