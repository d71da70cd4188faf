/*
 * Connects a CustomCellOffer to its inflated layout, and later disconnects it. bind looks up each
 * required child view by id in source and casts it into the matching target field. It attaches
 * debounced click handlers to the apply button, the shield icon and the verified-message frame,
 * and reads three dimension resources as pixel sizes. unbind clears the view fields again.
 */
package com.zenmetra.jobs.common.view;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class CustomCellOffer$$ViewBinder<T extends CustomCellOffer> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each click listener must be attached
   * right after its own lookup and before view is reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and uses the quoted description
    // in the error message; castView does the same when the view's class does not match the field.
    view = finder.findRequiredView(source, R.id.cell_offer_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.cell_offer_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.cell_offer_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.cell_offer_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cell_offer_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.cell_offer_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.cell_offer_company, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.cell_offer_company, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.cell_offer_posted, "field 'tvCompanyLastRenewal'");
    target.tvCompanyLastRenewal = finder.castView(view, R.id.cell_offer_posted, "field 'tvCompanyLastRenewal'");
    view = finder.findRequiredView(source, R.id.cell_offer_distance, "field 'tvDistanceAndCity'");
    target.tvDistanceAndCity = finder.castView(view, R.id.cell_offer_distance, "field 'tvDistanceAndCity'");
    view = finder.findRequiredView(source, R.id.cell_offer_inscription_status, "field 'ivInscriptionStatus'");
    target.ivInscriptionStatus = finder.castView(view, R.id.cell_offer_inscription_status, "field 'ivInscriptionStatus'");
    // The description names both the field and the method because this one lookup feeds the button
    // field and the apply() click handler.
    view = finder.findRequiredView(source, R.id.cell_offer_apply, "field 'btnApplyButton' and method 'apply'");
    target.btnApplyButton = finder.castView(view, R.id.cell_offer_apply, "field 'btnApplyButton'");
    // The debounced listener suppresses rapid repeat taps, so a quick double tap on apply does not
    // call target.apply() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.cell_offer_inscription_progress, "field 'pbInscriptionProgress'");
    target.pbInscriptionProgress = finder.castView(view, R.id.cell_offer_inscription_progress, "field 'pbInscriptionProgress'");
    view = finder.findRequiredView(source, R.id.cell_offer_company_container, "field 'llCompanyContainer'");
    target.llCompanyContainer = finder.castView(view, R.id.cell_offer_company_container, "field 'llCompanyContainer'");
    view = finder.findRequiredView(source, R.id.cell_offer_shield, "field 'ivShield' and method 'showAlertDialogInfoShield'");
    target.ivShield = finder.castView(view, R.id.cell_offer_shield, "field 'ivShield'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAlertDialogInfoShield();
      }
    });
    view = finder.findRequiredView(source, R.id.cell_offer_message_verified, "field 'flMessageVerified' and method 'hideMessageVerified'");
    target.flMessageVerified = finder.castView(view, R.id.cell_offer_message_verified, "field 'flMessageVerified'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideMessageVerified();
      }
    });
    // Resources come from the context of source. getDimensionPixelSize converts each dimen to
    // whole pixels for the current screen density before storing it in the int fields.
    Resources res = finder.getContext(source).getResources();
    target.statusWidthWithoutButton = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_wo_button);
    target.statusWidthWithApplyButton = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_w_button);
    target.statusWidthWithIcon = res.getDimensionPixelSize(R.dimen.offer_cell_inscription_status_w_icon);
  }

  /**
   * Only the view references are cleared; the three pixel dimensions keep their values, and the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
  }
}
