/*
 * Fills a preselected candidate row holder's picture, name and experience views from the row's
 * view, and clears them in unbind. The picture is looked up as ParseImageViewCircle and the two
 * texts as TextView; a missing id or a different type fails when the binding is built. After
 * unbind the holder keeps no views and this binding keeps no holder. Calling unbind again throws
 * IllegalStateException.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class CompanyOfferPreselectedListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyOfferPreselectedListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyOfferPreselectedListAdapter$ItemViewHolder_ViewBinding(final CompanyOfferPreselectedListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_preselected_picture, "field 'ivPic'", ParseImageViewCircle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_preselected_name, "field 'tvName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_preselected_experience, "field 'tvExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOfferPreselectedListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvExperience = null;
  }
}
