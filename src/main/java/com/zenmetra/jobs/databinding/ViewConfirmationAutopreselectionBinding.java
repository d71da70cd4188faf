/*
 * Binds the view_confirmation_autopreselection layout to twelve typed fields: two CustomButton
 * controls, four CustomTextView texts, views of two further custom classes, a LinearLayout, a
 * RelativeLayout, a ScrollView and the RelativeLayout root under a second name. inflate builds the
 * tree from the layout and passes its root to bind. bind walks the eleven looked-up children in a
 * fixed order, stops at the first one missing and throws with its resource name. It calls the
 * private constructor only when all of them are found. The holder's fields are final, so a binding
 * keeps pointing at the same views for as long as it is used.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.common.view.ParseImageViewRoundedAbove;

public final class ViewConfirmationAutopreselectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton confirmationAutopreselectionButtonCancel;

  @NonNull
  public final CustomButton confirmationAutopreselectionButtonOk;

  @NonNull
  public final CustomTextView confirmationAutopreselectionSubtext2;

  @NonNull
  public final CustomTextView confirmationAutopreselectionText1;

  @NonNull
  public final CustomTextView confirmationAutopreselectionText2;

  @NonNull
  public final CustomTextView confirmationAutopreselectionTitle;

  @NonNull
  public final ParseImageViewCircle icCandidateConfirmation;

  @NonNull
  public final ParseImageViewRoundedAbove icOfferConfirmation;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Same object as rootView: bind assigns it from the cast root without a lookup, so it can never
   * be missing.
   */
  @NonNull
  public final RelativeLayout layoutPopupConfirmation;

  @NonNull
  public final RelativeLayout viewConfirmationAutopreselectionHeader;

  @NonNull
  public final ScrollView viewPhoneVerificationScroll;

  /**
   * Only bind calls this, after every argument has been checked non-null. The parameter order must
   * match the argument order in bind's return, since several neighbours share a type and a swap
   * would still compile.
   */
  private ViewConfirmationAutopreselectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton confirmationAutopreselectionButtonCancel,
      @NonNull CustomButton confirmationAutopreselectionButtonOk,
      @NonNull CustomTextView confirmationAutopreselectionSubtext2,
      @NonNull CustomTextView confirmationAutopreselectionText1,
      @NonNull CustomTextView confirmationAutopreselectionText2,
      @NonNull CustomTextView confirmationAutopreselectionTitle,
      @NonNull ParseImageViewCircle icCandidateConfirmation,
      @NonNull ParseImageViewRoundedAbove icOfferConfirmation, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout layoutPopupConfirmation,
      @NonNull RelativeLayout viewConfirmationAutopreselectionHeader,
      @NonNull ScrollView viewPhoneVerificationScroll) {
    this.rootView = rootView;
    this.confirmationAutopreselectionButtonCancel = confirmationAutopreselectionButtonCancel;
    this.confirmationAutopreselectionButtonOk = confirmationAutopreselectionButtonOk;
    this.confirmationAutopreselectionSubtext2 = confirmationAutopreselectionSubtext2;
    this.confirmationAutopreselectionText1 = confirmationAutopreselectionText1;
    this.confirmationAutopreselectionText2 = confirmationAutopreselectionText2;
    this.confirmationAutopreselectionTitle = confirmationAutopreselectionTitle;
    this.icCandidateConfirmation = icCandidateConfirmation;
    this.icOfferConfirmation = icOfferConfirmation;
    this.layoutHeader = layoutHeader;
    this.layoutPopupConfirmation = layoutPopupConfirmation;
    this.viewConfirmationAutopreselectionHeader = viewConfirmationAutopreselectionHeader;
    this.viewPhoneVerificationScroll = viewPhoneVerificationScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmationAutopreselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmationAutopreselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params to the root. The attach
    // step follows, and asking for it with a null parent cannot work.
    View root = inflater.inflate(R.layout.view_confirmation_autopreselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmationAutopreselectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so id always names the first missing child in
    // this order: button cancel, button ok, subtext2, text1, text2, title,
    // ic_candidate_confirmation, ic_offer_confirmation, layout_header, the header RelativeLayout,
    // the scroll view. For example, with text1 missing but subtext2 present, the break comes at
    // the fourth check and the later seven are never looked up.
    missingId: {
      id = R.id.confirmation_autopreselection_button_cancel;
      // findViewById searches the root and its descendants. A match of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      CustomButton confirmationAutopreselectionButtonCancel = rootView.findViewById(id);
      if (confirmationAutopreselectionButtonCancel == null) {
        break missingId;
      }

      id = R.id.confirmation_autopreselection_button_ok;
      CustomButton confirmationAutopreselectionButtonOk = rootView.findViewById(id);
      if (confirmationAutopreselectionButtonOk == null) {
        break missingId;
      }

      id = R.id.confirmation_autopreselection_subtext2;
      CustomTextView confirmationAutopreselectionSubtext2 = rootView.findViewById(id);
      if (confirmationAutopreselectionSubtext2 == null) {
        break missingId;
      }

      id = R.id.confirmation_autopreselection_text1;
      CustomTextView confirmationAutopreselectionText1 = rootView.findViewById(id);
      if (confirmationAutopreselectionText1 == null) {
        break missingId;
      }

      id = R.id.confirmation_autopreselection_text2;
      CustomTextView confirmationAutopreselectionText2 = rootView.findViewById(id);
      if (confirmationAutopreselectionText2 == null) {
        break missingId;
      }

      id = R.id.confirmation_autopreselection_title;
      CustomTextView confirmationAutopreselectionTitle = rootView.findViewById(id);
      if (confirmationAutopreselectionTitle == null) {
        break missingId;
      }

      id = R.id.ic_candidate_confirmation;
      ParseImageViewCircle icCandidateConfirmation = rootView.findViewById(id);
      if (icCandidateConfirmation == null) {
        break missingId;
      }

      id = R.id.ic_offer_confirmation;
      ParseImageViewRoundedAbove icOfferConfirmation = rootView.findViewById(id);
      if (icOfferConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is reused here, not looked up, so id stays at layout_header until the next lookup
      // overwrites it.
      RelativeLayout layoutPopupConfirmation = (RelativeLayout) rootView;

      id = R.id.view_confirmation_autopreselection_header;
      RelativeLayout viewConfirmationAutopreselectionHeader = rootView.findViewById(id);
      if (viewConfirmationAutopreselectionHeader == null) {
        break missingId;
      }

      id = R.id.view_phone_verification_scroll;
      ScrollView viewPhoneVerificationScroll = rootView.findViewById(id);
      if (viewPhoneVerificationScroll == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast again here and
      // passed both as rootView and, through layoutPopupConfirmation, as its named field.
      return new ViewConfirmationAutopreselectionBinding((RelativeLayout) rootView,
          confirmationAutopreselectionButtonCancel, confirmationAutopreselectionButtonOk,
          confirmationAutopreselectionSubtext2, confirmationAutopreselectionText1,
          confirmationAutopreselectionText2, confirmationAutopreselectionTitle,
          icCandidateConfirmation, icOfferConfirmation, layoutHeader, layoutPopupConfirmation,
          viewConfirmationAutopreselectionHeader, viewPhoneVerificationScroll);
    }
    // getResourceName turns the failed int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
