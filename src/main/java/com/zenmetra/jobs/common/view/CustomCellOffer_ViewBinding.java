/*
 * Binds an offer cell's views, click handlers and status widths to the cell. The constructor fills
 * the view fields and attaches debounced click listeners to the apply button, the shield icon and
 * the verified-message frame, which call apply, showAlertDialogInfoShield and hideMessageVerified
 * on the cell. It also reads three pixel widths from resources. unbind clears the fields and
 * removes those listeners, so the cell must not use its views after unbind.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomCellOffer_ViewBinding implements Unbinder {
  private CustomCellOffer target;

  /**
   * Views that have listeners are kept here so unbind can remove those listeners even after the
   * cell's own fields are nulled.
   */
  private View viewCellOfferApply;

  private View viewCellOfferShield;

  private View viewCellOfferMessageVerified;

  @UiThread
  public CustomCellOffer_ViewBinding(CustomCellOffer target) {
    this(target, target);
  }

  @UiThread
  public CustomCellOffer_ViewBinding(final CustomCellOffer target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler.
    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.cell_offer_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cell_offer_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.cell_offer_description, "field 'tvDescription'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.cell_offer_company, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyLastRenewal = Utils.findRequiredViewAsType(source, R.id.cell_offer_posted, "field 'tvCompanyLastRenewal'", TextView.class);
    target.tvDistanceAndCity = Utils.findRequiredViewAsType(source, R.id.cell_offer_distance, "field 'tvDistanceAndCity'", TextView.class);
    target.ivInscriptionStatus = Utils.findRequiredViewAsType(source, R.id.cell_offer_inscription_status, "field 'ivInscriptionStatus'", ImageView.class);
    // A view with a method needs both a field and a listener, so it is found first and then cast
    // separately; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cell_offer_apply, "field 'btnApplyButton' and method 'apply'");
    target.btnApplyButton = Utils.castView(view, R.id.cell_offer_apply, "field 'btnApplyButton'", Button.class);
    viewCellOfferApply = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one, so a quick double tap calls apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that the listener can capture it; the listener calls the cell
        // directly.
        target.apply();
      }
    });
    target.pbInscriptionProgress = Utils.findRequiredViewAsType(source, R.id.cell_offer_inscription_progress, "field 'pbInscriptionProgress'", ProgressBar.class);
    target.llCompanyContainer = Utils.findRequiredViewAsType(source, R.id.cell_offer_company_container, "field 'llCompanyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cell_offer_shield, "field 'ivShield' and method 'showAlertDialogInfoShield'");
    target.ivShield = Utils.castView(view, R.id.cell_offer_shield, "field 'ivShield'", ImageView.class);
    viewCellOfferShield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertDialogInfoShield();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_offer_message_verified, "field 'flMessageVerified' and method 'hideMessageVerified'");
    target.flMessageVerified = Utils.castView(view, R.id.cell_offer_message_verified, "field 'flMessageVerified'", FrameLayout.class);
    viewCellOfferMessageVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMessageVerified();
      }
    });

    // Resources come from the source view's context, so the widths match that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels; the three widths differ by
    // what sits beside the status: nothing, the apply button or an icon.
    target.statusWidthWithoutButton = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_wo_button);
    target.statusWidthWithApplyButton = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_w_button);
    target.statusWidthWithIcon = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_w_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCellOffer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check comes first, so a second unbind throws before any listener is touched.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvCompanyName = null;
    target.tvCompanyLastRenewal = null;
    target.tvDistanceAndCity = null;
    target.ivInscriptionStatus = null;
    target.btnApplyButton = null;
    target.pbInscriptionProgress = null;
    target.llCompanyContainer = null;
    target.ivShield = null;
    target.flMessageVerified = null;

    // Each listener is removed before the reference to its view is dropped, so later clicks on a
    // recycled view no longer reach this cell.
    viewCellOfferApply.setOnClickListener(null);
    viewCellOfferApply = null;
    viewCellOfferShield.setOnClickListener(null);
    viewCellOfferShield = null;
    viewCellOfferMessageVerified.setOnClickListener(null);
    viewCellOfferMessageVerified = null;
  }
}
