/*
 * Binds the onboarding monetization layout to typed, final fields so callers can reach its button,
 * text views, images and row containers without doing their own lookups. Either inflate variant
 * inflates the layout and passes the inflated root to bind. bind looks up twenty ids in a fixed
 * order and hands every view it finds to the private constructor. Each field is assigned exactly
 * once. bind refuses to build an instance when any lookup returns null, so none of the fields is
 * ever null. A missing view ends in a NullPointerException that names the first absent id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class FragmentOnboardingMonetizationOldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field below, this is set once by the constructor from bind's lookups
   * and never reassigned. The field name mirrors its layout id: cb_start_with_plan becomes
   * cbStartWithPlan.
   */
  @NonNull
  public final CustomButton cbStartWithPlan;

  @NonNull
  public final CustomTextView ctvChatsPerMonthDescription;

  @NonNull
  public final CustomTextView ctvMonetizationDescrText;

  @NonNull
  public final CustomTextView ctvNumberChats;

  @NonNull
  public final CustomTextView ctvNumberPosts;

  @NonNull
  public final CustomTextView ctvNumberPreselection;

  @NonNull
  public final CustomTextView ctvPostPerDescription;

  @NonNull
  public final CustomTextView ctvPreselectionPerMonthDescription;

  @NonNull
  public final CustomTextView ctvRequestUpgradeDescription;

  @NonNull
  public final CustomTextView ctvWelcomeText;

  @NonNull
  public final ImageView ivChatsPerMonth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLorvovikLogo;

  @NonNull
  public final ImageView ivPostPerMonth;

  @NonNull
  public final ImageView ivPreselectionPerMonth;

  @NonNull
  public final LinearLayout llChatsPerMonth;

  @NonNull
  public final LinearLayout llMonetizationServices;

  @NonNull
  public final LinearLayout llOffersPerMonth;

  @NonNull
  public final LinearLayout llPreselectionsPerMonth;

  @NonNull
  public final LinearLayout llTitles;

  /**
   * Private, so instances come only from bind or inflate, which ensure every argument was found.
   * The constructor itself stores the references without checking them.
   */
  private FragmentOnboardingMonetizationOldBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton cbStartWithPlan, @NonNull CustomTextView ctvChatsPerMonthDescription,
      @NonNull CustomTextView ctvMonetizationDescrText, @NonNull CustomTextView ctvNumberChats,
      @NonNull CustomTextView ctvNumberPosts, @NonNull CustomTextView ctvNumberPreselection,
      @NonNull CustomTextView ctvPostPerDescription,
      @NonNull CustomTextView ctvPreselectionPerMonthDescription,
      @NonNull CustomTextView ctvRequestUpgradeDescription, @NonNull CustomTextView ctvWelcomeText,
      @NonNull ImageView ivChatsPerMonth, @NonNull ImageView ivClose,
      @NonNull ImageView ivLorvovikLogo, @NonNull ImageView ivPostPerMonth,
      @NonNull ImageView ivPreselectionPerMonth, @NonNull LinearLayout llChatsPerMonth,
      @NonNull LinearLayout llMonetizationServices, @NonNull LinearLayout llOffersPerMonth,
      @NonNull LinearLayout llPreselectionsPerMonth, @NonNull LinearLayout llTitles) {
    this.rootView = rootView;
    this.cbStartWithPlan = cbStartWithPlan;
    this.ctvChatsPerMonthDescription = ctvChatsPerMonthDescription;
    this.ctvMonetizationDescrText = ctvMonetizationDescrText;
    this.ctvNumberChats = ctvNumberChats;
    this.ctvNumberPosts = ctvNumberPosts;
    this.ctvNumberPreselection = ctvNumberPreselection;
    this.ctvPostPerDescription = ctvPostPerDescription;
    this.ctvPreselectionPerMonthDescription = ctvPreselectionPerMonthDescription;
    this.ctvRequestUpgradeDescription = ctvRequestUpgradeDescription;
    this.ctvWelcomeText = ctvWelcomeText;
    this.ivChatsPerMonth = ivChatsPerMonth;
    this.ivClose = ivClose;
    this.ivLorvovikLogo = ivLorvovikLogo;
    this.ivPostPerMonth = ivPostPerMonth;
    this.ivPreselectionPerMonth = ivPreselectionPerMonth;
    this.llChatsPerMonth = llChatsPerMonth;
    this.llMonetizationServices = llMonetizationServices;
    this.llOffersPerMonth = llOffersPerMonth;
    this.llPreselectionsPerMonth = llPreselectionsPerMonth;
    this.llTitles = llTitles;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the layout_
   * attributes on the XML root element are dropped until some container gives the view its own
   * params.
   */
  @NonNull
  public static FragmentOnboardingMonetizationOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMonetizationOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // always false here and is done by addView below, so bind receives the inflated root itself
    // rather than the parent that the inflater would return with attachment on.
    View root = inflater.inflate(R.layout.fragment_onboarding_monetization_old, parent, false);
    // Callers must supply a non-null parent whenever attachToParent is true, because the parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as it is a ScrollView whose subtree contains
   * all twenty ids.
   */
  @NonNull
  public static FragmentOnboardingMonetizationOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run in this order and the first failure wins. For example, if
      // cb_start_with_plan is found but ctv_chats_per_month_description is not, id still holds the
      // second id when the block is left. Only that id is reported, even if later views are
      // missing too.
      id = R.id.cb_start_with_plan;
      // findViewById is generic, so the assignment casts the result to CustomButton. A view with
      // this id but an unrelated type fails with ClassCastException rather than the missing-view
      // message.
      CustomButton cbStartWithPlan = rootView.findViewById(id);
      if (cbStartWithPlan == null) {
        break missingId;
      }

      id = R.id.ctv_chats_per_month_description;
      CustomTextView ctvChatsPerMonthDescription = rootView.findViewById(id);
      if (ctvChatsPerMonthDescription == null) {
        break missingId;
      }

      id = R.id.ctv_monetization_descr_text;
      CustomTextView ctvMonetizationDescrText = rootView.findViewById(id);
      if (ctvMonetizationDescrText == null) {
        break missingId;
      }

      id = R.id.ctv_number_chats;
      CustomTextView ctvNumberChats = rootView.findViewById(id);
      if (ctvNumberChats == null) {
        break missingId;
      }

      id = R.id.ctv_number_posts;
      CustomTextView ctvNumberPosts = rootView.findViewById(id);
      if (ctvNumberPosts == null) {
        break missingId;
      }

      id = R.id.ctv_number_preselection;
      CustomTextView ctvNumberPreselection = rootView.findViewById(id);
      if (ctvNumberPreselection == null) {
        break missingId;
      }

      id = R.id.ctv_post_per_description;
      CustomTextView ctvPostPerDescription = rootView.findViewById(id);
      if (ctvPostPerDescription == null) {
        break missingId;
      }

      id = R.id.ctv_preselection_per_month_description;
      CustomTextView ctvPreselectionPerMonthDescription = rootView.findViewById(id);
      if (ctvPreselectionPerMonthDescription == null) {
        break missingId;
      }

      id = R.id.ctv_request_upgrade_description;
      CustomTextView ctvRequestUpgradeDescription = rootView.findViewById(id);
      if (ctvRequestUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.ctv_welcome_text;
      CustomTextView ctvWelcomeText = rootView.findViewById(id);
      if (ctvWelcomeText == null) {
        break missingId;
      }

      id = R.id.iv_chats_per_month;
      ImageView ivChatsPerMonth = rootView.findViewById(id);
      if (ivChatsPerMonth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lorvovik_logo;
      ImageView ivLorvovikLogo = rootView.findViewById(id);
      if (ivLorvovikLogo == null) {
        break missingId;
      }

      id = R.id.iv_post_per_month;
      ImageView ivPostPerMonth = rootView.findViewById(id);
      if (ivPostPerMonth == null) {
        break missingId;
      }

      id = R.id.iv_preselection_per_month;
      ImageView ivPreselectionPerMonth = rootView.findViewById(id);
      if (ivPreselectionPerMonth == null) {
        break missingId;
      }

      id = R.id.ll_chats_per_month;
      LinearLayout llChatsPerMonth = rootView.findViewById(id);
      if (llChatsPerMonth == null) {
        break missingId;
      }

      id = R.id.ll_monetization_services;
      LinearLayout llMonetizationServices = rootView.findViewById(id);
      if (llMonetizationServices == null) {
        break missingId;
      }

      id = R.id.ll_offers_per_month;
      LinearLayout llOffersPerMonth = rootView.findViewById(id);
      if (llOffersPerMonth == null) {
        break missingId;
      }

      id = R.id.ll_preselections_per_month;
      LinearLayout llPreselectionsPerMonth = rootView.findViewById(id);
      if (llPreselectionsPerMonth == null) {
        break missingId;
      }

      id = R.id.ll_titles;
      LinearLayout llTitles = rootView.findViewById(id);
      if (llTitles == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is not checked above, so the cast
      // to ScrollView throws ClassCastException if bind was handed a different kind of view.
      return new FragmentOnboardingMonetizationOldBinding((ScrollView) rootView, cbStartWithPlan,
          ctvChatsPerMonthDescription, ctvMonetizationDescrText, ctvNumberChats, ctvNumberPosts,
          ctvNumberPreselection, ctvPostPerDescription, ctvPreselectionPerMonthDescription,
          ctvRequestUpgradeDescription, ctvWelcomeText, ivChatsPerMonth, ivClose, ivLorvovikLogo,
          ivPostPerMonth, ivPreselectionPerMonth, llChatsPerMonth, llMonetizationServices,
          llOffersPerMonth, llPreselectionsPerMonth, llTitles);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.zenmetra.jobs:id/ll_titles".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
