/*
 * Fills four fields of the preselected list's header holder, the picture, title, description and
 * location, from views under the given source, and clears them in unbind. Lookups go by id and are
 * cast per field. A layout that lacks one of these ids, or holds another view type there, fails
 * when the holder is created rather than later. unbind nulls the target first and then each field,
 * so a second call throws because the target is already gone.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;

public class CompanyOfferPreselectedListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CompanyOfferPreselectedListAdapter.HeaderViewHolder target;

  @UiThread
  public CompanyOfferPreselectedListAdapter$HeaderViewHolder_ViewBinding(final CompanyOfferPreselectedListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_header_company_offer_pic, "field 'ivPic'", ParseImageViewRounded.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_company_offer_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_header_company_offer_description, "field 'tvDescription'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_company_offer_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOfferPreselectedListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLocation = null;
  }
}
