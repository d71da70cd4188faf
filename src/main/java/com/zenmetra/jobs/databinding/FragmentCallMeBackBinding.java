/*
 * Wraps the inflated call-me-back screen: a ScrollView holding a confirm button, a
 * CustomPhoneNumberInputLayout, a back ImageView, a RadioGroup of schedule options with three
 * RadioButtons, and a title TextView. bind looks up all eight views in a fixed order and builds
 * the binding only when every one is found. The first missing view yields a NullPointerException
 * with its resource name. The three radio buttons and their group are separate fields, so callers
 * can reach a choice through either the group or the individual buttons.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomPhoneNumberInputLayout;

public final class FragmentCallMeBackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPremiumCallMeConfirm;

  @NonNull
  public final CustomPhoneNumberInputLayout cpnilCallMeBackPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by its own ID from the root. findViewById searches the whole subtree, so the button is
   * located whether or not it sits inside the radio group.
   */
  @NonNull
  public final RadioButton rbCallMeBackOption1;

  @NonNull
  public final RadioButton rbCallMeBackOption2;

  @NonNull
  public final RadioButton rbCallMeBackOption3;

  /**
   * A separate reference to the group; the binding does not check that the three option buttons
   * are its children.
   */
  @NonNull
  public final RadioGroup rgCallMeBackScheduleOptions;

  @NonNull
  public final TextView tvCallMeBackTitle;

  /**
   * Private, so a binding only comes from bind after all eight lookups succeed.
   */
  private FragmentCallMeBackBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPremiumCallMeConfirm,
      @NonNull CustomPhoneNumberInputLayout cpnilCallMeBackPhoneNumber, @NonNull ImageView ivBack,
      @NonNull RadioButton rbCallMeBackOption1, @NonNull RadioButton rbCallMeBackOption2,
      @NonNull RadioButton rbCallMeBackOption3, @NonNull RadioGroup rgCallMeBackScheduleOptions,
      @NonNull TextView tvCallMeBackTitle) {
    this.rootView = rootView;
    this.btnPremiumCallMeConfirm = btnPremiumCallMeConfirm;
    this.cpnilCallMeBackPhoneNumber = cpnilCallMeBackPhoneNumber;
    this.ivBack = ivBack;
    this.rbCallMeBackOption1 = rbCallMeBackOption1;
    this.rbCallMeBackOption2 = rbCallMeBackOption2;
    this.rbCallMeBackOption3 = rbCallMeBackOption3;
    this.rgCallMeBackScheduleOptions = rgCallMeBackScheduleOptions;
    this.tvCallMeBackTitle = tvCallMeBackTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallMeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallMeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's ScrollView root; with true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_call_me_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallMeBackBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_premium_call_me_confirm;
      Button btnPremiumCallMeConfirm = rootView.findViewById(id);
      if (btnPremiumCallMeConfirm == null) {
        break missingId;
      }

      id = R.id.cpnil_call_me_back_phone_number;
      CustomPhoneNumberInputLayout cpnilCallMeBackPhoneNumber = rootView.findViewById(id);
      if (cpnilCallMeBackPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_call_me_back_option1;
      RadioButton rbCallMeBackOption1 = rootView.findViewById(id);
      if (rbCallMeBackOption1 == null) {
        break missingId;
      }

      id = R.id.rb_call_me_back_option2;
      RadioButton rbCallMeBackOption2 = rootView.findViewById(id);
      if (rbCallMeBackOption2 == null) {
        break missingId;
      }

      id = R.id.rb_call_me_back_option3;
      RadioButton rbCallMeBackOption3 = rootView.findViewById(id);
      if (rbCallMeBackOption3 == null) {
        break missingId;
      }

      id = R.id.rg_call_me_back_schedule_options;
      RadioGroup rgCallMeBackScheduleOptions = rootView.findViewById(id);
      if (rgCallMeBackScheduleOptions == null) {
        break missingId;
      }

      id = R.id.tv_call_me_back_title;
      TextView tvCallMeBackTitle = rootView.findViewById(id);
      if (tvCallMeBackTitle == null) {
        break missingId;
      }

      // The cast to ScrollView holds only if the layout's top element is a ScrollView.
      return new FragmentCallMeBackBinding((ScrollView) rootView, btnPremiumCallMeConfirm,
          cpnilCallMeBackPhoneNumber, ivBack, rbCallMeBackOption1, rbCallMeBackOption2,
          rbCallMeBackOption3, rgCallMeBackScheduleOptions, tvCallMeBackTitle);
    }
    // For example, if the first five views are found but the third option button is not, id is
    // that button's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
