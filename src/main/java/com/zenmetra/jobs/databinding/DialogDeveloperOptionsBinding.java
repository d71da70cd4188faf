/*
 * Gives typed access to the fifteen child views of the dialog_developer_options layout under a
 * RelativeLayout root. Among them are two buttons, an expandable list, a content container, three
 * radio buttons with their group, and seven labels, including height and width shown in dp and px.
 * Both inflate overloads create the hierarchy and hand the root to bind. bind looks up every child
 * by id in a fixed order and throws a NullPointerException naming the first one that is absent, so
 * a partial binding is never returned. The class only holds references; nothing here sets text or
 * listeners.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDevMore;

  @NonNull
  public final Button btnDeveloperOk;

  @NonNull
  public final ExpandableListView elvDeveloperMacros;

  @NonNull
  public final LinearLayout llDeveloperContent;

  /**
   * The three RadioButtons and rgDeveloperPhoneNumber are each found by id under the root, so this
   * binding does not check that the buttons actually sit inside that group.
   */
  @NonNull
  public final RadioButton rbFromBackend;

  @NonNull
  public final RadioButton rbNotVerifiedPhone;

  @NonNull
  public final RadioButton rbVerifiedPhone;

  @NonNull
  public final RadioGroup rgDeveloperPhoneNumber;

  @NonNull
  public final TextView tvAbtestLabel;

  @NonNull
  public final TextView tvDeveloperScreenLabel;

  @NonNull
  public final TextView tvHeightDp;

  @NonNull
  public final TextView tvHeightPx;

  @NonNull
  public final TextView tvPhoneVerificationLabel;

  @NonNull
  public final TextView tvWidthDp;

  @NonNull
  public final TextView tvWidthPx;

  /**
   * Fifteen parameters are matched by position, seven of them TextViews and three RadioButtons, so
   * exchanging two same-typed arguments in the call inside bind would compile and, for example,
   * put the px height view into tvHeightDp.
   */
  private DialogDeveloperOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDevMore, @NonNull Button btnDeveloperOk,
      @NonNull ExpandableListView elvDeveloperMacros, @NonNull LinearLayout llDeveloperContent,
      @NonNull RadioButton rbFromBackend, @NonNull RadioButton rbNotVerifiedPhone,
      @NonNull RadioButton rbVerifiedPhone, @NonNull RadioGroup rgDeveloperPhoneNumber,
      @NonNull TextView tvAbtestLabel, @NonNull TextView tvDeveloperScreenLabel,
      @NonNull TextView tvHeightDp, @NonNull TextView tvHeightPx,
      @NonNull TextView tvPhoneVerificationLabel, @NonNull TextView tvWidthDp,
      @NonNull TextView tvWidthPx) {
    this.rootView = rootView;
    this.btnDevMore = btnDevMore;
    this.btnDeveloperOk = btnDeveloperOk;
    this.elvDeveloperMacros = elvDeveloperMacros;
    this.llDeveloperContent = llDeveloperContent;
    this.rbFromBackend = rbFromBackend;
    this.rbNotVerifiedPhone = rbNotVerifiedPhone;
    this.rbVerifiedPhone = rbVerifiedPhone;
    this.rgDeveloperPhoneNumber = rgDeveloperPhoneNumber;
    this.tvAbtestLabel = tvAbtestLabel;
    this.tvDeveloperScreenLabel = tvDeveloperScreenLabel;
    this.tvHeightDp = tvHeightDp;
    this.tvHeightPx = tvHeightPx;
    this.tvPhoneVerificationLabel = tvPhoneVerificationLabel;
    this.tvWidthDp = tvWidthDp;
    this.tvWidthPx = tvWidthPx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only supplies layout params, and
    // addView attaches later, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookups run in alphabetical id order from btn_dev_more to tv_width_px, and the first
    // null jumps to the error path. Adding a view needs a lookup here, a field, and a constructor
    // parameter at the matching position.
    missingId: {
      id = R.id.btn_dev_more;
      Button btnDevMore = rootView.findViewById(id);
      if (btnDevMore == null) {
        break missingId;
      }

      id = R.id.btn_developer_ok;
      Button btnDeveloperOk = rootView.findViewById(id);
      if (btnDeveloperOk == null) {
        break missingId;
      }

      id = R.id.elv_developer_macros;
      // The result of findViewById is cast to ExpandableListView on assignment, so a view with
      // this id but a different class throws ClassCastException instead of reaching the missing-id
      // message.
      ExpandableListView elvDeveloperMacros = rootView.findViewById(id);
      if (elvDeveloperMacros == null) {
        break missingId;
      }

      id = R.id.ll_developer_content;
      LinearLayout llDeveloperContent = rootView.findViewById(id);
      if (llDeveloperContent == null) {
        break missingId;
      }

      id = R.id.rb_from_backend;
      RadioButton rbFromBackend = rootView.findViewById(id);
      if (rbFromBackend == null) {
        break missingId;
      }

      id = R.id.rb_not_verified_phone;
      RadioButton rbNotVerifiedPhone = rootView.findViewById(id);
      if (rbNotVerifiedPhone == null) {
        break missingId;
      }

      id = R.id.rb_verified_phone;
      RadioButton rbVerifiedPhone = rootView.findViewById(id);
      if (rbVerifiedPhone == null) {
        break missingId;
      }

      id = R.id.rg_developer_phone_number;
      RadioGroup rgDeveloperPhoneNumber = rootView.findViewById(id);
      if (rgDeveloperPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_abtest_label;
      TextView tvAbtestLabel = rootView.findViewById(id);
      if (tvAbtestLabel == null) {
        break missingId;
      }

      id = R.id.tv_developer_screen_label;
      TextView tvDeveloperScreenLabel = rootView.findViewById(id);
      if (tvDeveloperScreenLabel == null) {
        break missingId;
      }

      id = R.id.tv_height_dp;
      TextView tvHeightDp = rootView.findViewById(id);
      if (tvHeightDp == null) {
        break missingId;
      }

      id = R.id.tv_height_px;
      TextView tvHeightPx = rootView.findViewById(id);
      if (tvHeightPx == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification_label;
      TextView tvPhoneVerificationLabel = rootView.findViewById(id);
      if (tvPhoneVerificationLabel == null) {
        break missingId;
      }

      id = R.id.tv_width_dp;
      TextView tvWidthDp = rootView.findViewById(id);
      if (tvWidthDp == null) {
        break missingId;
      }

      id = R.id.tv_width_px;
      TextView tvWidthPx = rootView.findViewById(id);
      if (tvWidthPx == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list exactly. The root must be a
      // RelativeLayout, or the cast throws after all fifteen lookups have succeeded.
      return new DialogDeveloperOptionsBinding((RelativeLayout) rootView, btnDevMore, btnDeveloperOk,
          elvDeveloperMacros, llDeveloperContent, rbFromBackend, rbNotVerifiedPhone,
          rbVerifiedPhone, rgDeveloperPhoneNumber, tvAbtestLabel, tvDeveloperScreenLabel,
          tvHeightDp, tvHeightPx, tvPhoneVerificationLabel, tvWidthDp, tvWidthPx);
    }
    // Only the first missing id is named; if tv_height_dp and tv_width_px were both absent, the
    // message would report tv_height_dp, and the other would surface only after that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
