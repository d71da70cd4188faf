/*
 * Binds the company account subscription layout. That layout holds account text views, three title
 * and limit pairs, a contact-support block and several container layouts under a RelativeLayout
 * root. inflate builds the view tree and bind checks each of the seventeen required child views in
 * a fixed order, stopping at the first that is missing. Only a complete set reaches the private
 * constructor, so every public field of a returned binding is non-null.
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
import com.zenmetra.jobs.common.view.CustomTextView;

public final class FragmentSubscriptionsAccountCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView accountTitle;

  @NonNull
  public final CustomTextView accountType;

  @NonNull
  public final CustomTextView accountTypeDate;

  /**
   * The only block container bound here; blocks 1 and 3 are reached only through their title and
   * limit text views.
   */
  @NonNull
  public final LinearLayout blockAccount2;

  /**
   * The limit and title views are numbered 1 to 3, and bind checks all three limits before any
   * title.
   */
  @NonNull
  public final CustomTextView blockAccountLimit1;

  @NonNull
  public final CustomTextView blockAccountLimit2;

  @NonNull
  public final CustomTextView blockAccountLimit3;

  @NonNull
  public final CustomTextView blockAccountTitle1;

  @NonNull
  public final CustomTextView blockAccountTitle2;

  @NonNull
  public final CustomTextView blockAccountTitle3;

  @NonNull
  public final CustomButton contactSupportButton;

  @NonNull
  public final CustomTextView contactSupportMessage;

  @NonNull
  public final CustomTextView contactSupportTitle;

  @NonNull
  public final LinearLayout layoutAccountType;

  /**
   * layoutAccountant is a RelativeLayout while layoutAccountants below is a LinearLayout; the
   * names differ only by the trailing s, so code that swaps them still compiles as long as it uses
   * only View methods.
   */
  @NonNull
  public final RelativeLayout layoutAccountant;

  @NonNull
  public final LinearLayout layoutAccountants;

  @NonNull
  public final RelativeLayout layoutContactSupport;

  /**
   * Takes the root plus seventeen views in field order; many share the CustomTextView type, so two
   * swapped arguments still compile and silently bind the wrong text views.
   */
  private FragmentSubscriptionsAccountCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView accountTitle, @NonNull CustomTextView accountType,
      @NonNull CustomTextView accountTypeDate, @NonNull LinearLayout blockAccount2,
      @NonNull CustomTextView blockAccountLimit1, @NonNull CustomTextView blockAccountLimit2,
      @NonNull CustomTextView blockAccountLimit3, @NonNull CustomTextView blockAccountTitle1,
      @NonNull CustomTextView blockAccountTitle2, @NonNull CustomTextView blockAccountTitle3,
      @NonNull CustomButton contactSupportButton, @NonNull CustomTextView contactSupportMessage,
      @NonNull CustomTextView contactSupportTitle, @NonNull LinearLayout layoutAccountType,
      @NonNull RelativeLayout layoutAccountant, @NonNull LinearLayout layoutAccountants,
      @NonNull RelativeLayout layoutContactSupport) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountType = accountType;
    this.accountTypeDate = accountTypeDate;
    this.blockAccount2 = blockAccount2;
    this.blockAccountLimit1 = blockAccountLimit1;
    this.blockAccountLimit2 = blockAccountLimit2;
    this.blockAccountLimit3 = blockAccountLimit3;
    this.blockAccountTitle1 = blockAccountTitle1;
    this.blockAccountTitle2 = blockAccountTitle2;
    this.blockAccountTitle3 = blockAccountTitle3;
    this.contactSupportButton = contactSupportButton;
    this.contactSupportMessage = contactSupportMessage;
    this.contactSupportTitle = contactSupportTitle;
    this.layoutAccountType = layoutAccountType;
    this.layoutAccountant = layoutAccountant;
    this.layoutAccountants = layoutAccountants;
    this.layoutContactSupport = layoutContactSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsAccountCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsAccountCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the view out of parent until
    // addView; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_subscriptions_account_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsAccountCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the first missing view;
    // for example, if everything up to block_account_limit_1 exists but that view does not, the
    // message names block_account_limit_1 and no later lookups run.
    missingId: {
      id = R.id.account_title;
      CustomTextView accountTitle = rootView.findViewById(R.id.account_title);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_type;
      CustomTextView accountType = rootView.findViewById(R.id.account_type);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_date;
      CustomTextView accountTypeDate = rootView.findViewById(R.id.account_type_date);
      if (accountTypeDate == null) {
        break missingId;
      }

      // This lookup expects a LinearLayout; if the view with this ID is of another type, the
      // assignment throws ClassCastException instead of reaching the null check.
      id = R.id.block_account_2;
      LinearLayout blockAccount2 = rootView.findViewById(R.id.block_account_2);
      if (blockAccount2 == null) {
        break missingId;
      }

      id = R.id.block_account_limit_1;
      CustomTextView blockAccountLimit1 = rootView.findViewById(R.id.block_account_limit_1);
      if (blockAccountLimit1 == null) {
        break missingId;
      }

      id = R.id.block_account_limit_2;
      CustomTextView blockAccountLimit2 = rootView.findViewById(R.id.block_account_limit_2);
      if (blockAccountLimit2 == null) {
        break missingId;
      }

      id = R.id.block_account_limit_3;
      CustomTextView blockAccountLimit3 = rootView.findViewById(R.id.block_account_limit_3);
      if (blockAccountLimit3 == null) {
        break missingId;
      }

      id = R.id.block_account_title_1;
      CustomTextView blockAccountTitle1 = rootView.findViewById(R.id.block_account_title_1);
      if (blockAccountTitle1 == null) {
        break missingId;
      }

      id = R.id.block_account_title_2;
      CustomTextView blockAccountTitle2 = rootView.findViewById(R.id.block_account_title_2);
      if (blockAccountTitle2 == null) {
        break missingId;
      }

      id = R.id.block_account_title_3;
      CustomTextView blockAccountTitle3 = rootView.findViewById(R.id.block_account_title_3);
      if (blockAccountTitle3 == null) {
        break missingId;
      }

      // The only CustomButton in the set; a view of another type with this ID fails at assignment,
      // not at the null check.
      id = R.id.contact_support_button;
      CustomButton contactSupportButton = rootView.findViewById(R.id.contact_support_button);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.contact_support_message;
      CustomTextView contactSupportMessage = rootView.findViewById(R.id.contact_support_message);
      if (contactSupportMessage == null) {
        break missingId;
      }

      id = R.id.contact_support_title;
      CustomTextView contactSupportTitle = rootView.findViewById(R.id.contact_support_title);
      if (contactSupportTitle == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      LinearLayout layoutAccountType = rootView.findViewById(R.id.layout_account_type);
      if (layoutAccountType == null) {
        break missingId;
      }

      // The two accountant containers are checked as a RelativeLayout and then a LinearLayout,
      // matching their field types.
      id = R.id.layout_accountant;
      RelativeLayout layoutAccountant = rootView.findViewById(R.id.layout_accountant);
      if (layoutAccountant == null) {
        break missingId;
      }

      id = R.id.layout_accountants;
      LinearLayout layoutAccountants = rootView.findViewById(R.id.layout_accountants);
      if (layoutAccountants == null) {
        break missingId;
      }

      id = R.id.layout_contact_support;
      RelativeLayout layoutContactSupport = rootView.findViewById(R.id.layout_contact_support);
      if (layoutContactSupport == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires a RelativeLayout
      // and throws ClassCastException for any other type.
      return new FragmentSubscriptionsAccountCompanyBinding((RelativeLayout) rootView, accountTitle,
          accountType, accountTypeDate, blockAccount2, blockAccountLimit1, blockAccountLimit2,
          blockAccountLimit3, blockAccountTitle1, blockAccountTitle2, blockAccountTitle3,
          contactSupportButton, contactSupportMessage, contactSupportTitle, layoutAccountType,
          layoutAccountant, layoutAccountants, layoutContactSupport);
    }
    // getResourceName gives the "package:type/entry" form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
