/*
 * Connects the twelve views of one offer row to the matching fields of
 * CompanyOffersHomeAdapter.ViewHolder and clears them again. bind must run before the holder's
 * fields are read, and unbind sets every one of those fields back to null.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CompanyOffersHomeAdapter$ViewHolder$$ViewBinder<T extends CompanyOffersHomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView looks the view up by id in source and fails
   * with the quoted field description if it is missing. castView then converts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cell_offer_created_at, "field 'tvCreatedAt'");
    target.tvCreatedAt = finder.castView(view, R.id.tv_cell_offer_created_at, "field 'tvCreatedAt'");
    view = finder.findRequiredView(source, R.id.tv_cell_offer_days_left, "field 'tvDaysLeft'");
    target.tvDaysLeft = finder.castView(view, R.id.tv_cell_offer_days_left, "field 'tvDaysLeft'");
    view = finder.findRequiredView(source, R.id.iv_cell_offer_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_cell_offer_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_cell_offer_over_pic, "field 'tvOverPic'");
    target.tvOverPic = finder.castView(view, R.id.tv_cell_offer_over_pic, "field 'tvOverPic'");
    view = finder.findRequiredView(source, R.id.tv_cell_offer_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_cell_offer_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cell_offer_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_cell_offer_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_cell_offer_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_cell_offer_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.btn_cell_offer_candidates, "field 'btnCandidates'");
    target.btnCandidates = finder.castView(view, R.id.btn_cell_offer_candidates, "field 'btnCandidates'");
    view = finder.findRequiredView(source, R.id.btn_cell_offer_preselected, "field 'btnPreselected'");
    target.btnPreselected = finder.castView(view, R.id.btn_cell_offer_preselected, "field 'btnPreselected'");
    view = finder.findRequiredView(source, R.id.btn_cell_offer_chats, "field 'btnChats'");
    target.btnChats = finder.castView(view, R.id.btn_cell_offer_chats, "field 'btnChats'");
    view = finder.findRequiredView(source, R.id.ll_cell_offer_pic_info, "field 'llPicInfo'");
    target.llPicInfo = finder.castView(view, R.id.ll_cell_offer_pic_info, "field 'llPicInfo'");
    view = finder.findRequiredView(source, R.id.iv_ic_sandclock, "field 'ivIconSandClock'");
    target.ivIconSandClock = finder.castView(view, R.id.iv_ic_sandclock, "field 'ivIconSandClock'");
  }

  /**
   * Clears exactly the twelve fields set in bind, so afterwards the holder keeps no reference to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCreatedAt = null;
    target.tvDaysLeft = null;
    target.ivPic = null;
    target.tvOverPic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLocation = null;
    target.btnCandidates = null;
    target.btnPreselected = null;
    target.btnChats = null;
    target.llPicInfo = null;
    target.ivIconSandClock = null;
  }
}
