/*
 * Binds one offer row's views to the fields of a CompanyOffersHomeAdapter.ViewHolder. The
 * constructor looks up each view by id inside the row's view and stores it in the matching holder
 * field. unbind sets every one of those fields back to null and drops the holder.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so the ids and
 * classes here must match the row layout.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;

public class CompanyOffersHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept only so that unbind can clear it; it is null once unbind has run.
   */
  private CompanyOffersHomeAdapter.ViewHolder target;

  @UiThread
  public CompanyOffersHomeAdapter$ViewHolder_ViewBinding(final CompanyOffersHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is missing or has the
    // wrong type.
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_created_at, "field 'tvCreatedAt'", TextView.class);
    target.tvDaysLeft = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_days_left, "field 'tvDaysLeft'", TextView.class);
    // The layout's view at this id must be a ParseImageViewRounded, or the lookup fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_cell_offer_pic, "field 'ivPic'", ParseImageViewRounded.class);
    target.ivIconSandClock = Utils.findRequiredViewAsType(source, R.id.iv_ic_sandclock, "field 'ivIconSandClock'", ImageView.class);
    target.tvOverPic = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_over_pic, "field 'tvOverPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_description, "field 'tvDescription'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_cell_offer_location, "field 'tvLocation'", TextView.class);
    target.btnCandidates = Utils.findRequiredViewAsType(source, R.id.btn_cell_offer_candidates, "field 'btnCandidates'", Button.class);
    target.btnPreselected = Utils.findRequiredViewAsType(source, R.id.btn_cell_offer_preselected, "field 'btnPreselected'", Button.class);
    target.btnChats = Utils.findRequiredViewAsType(source, R.id.btn_cell_offer_chats, "field 'btnChats'", Button.class);
    target.llPicInfo = Utils.findRequiredViewAsType(source, R.id.ll_cell_offer_pic_info, "field 'llPicInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOffersHomeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the call cannot repeat even if clearing a
    // field fails.
    this.target = null;

    target.tvCreatedAt = null;
    target.tvDaysLeft = null;
    target.ivPic = null;
    target.ivIconSandClock = null;
    target.tvOverPic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLocation = null;
    target.btnCandidates = null;
    target.btnPreselected = null;
    target.btnChats = null;
    target.llPicInfo = null;
  }
}
