/*
 * Fills the view fields of one candidate row holder from that row's view, and later clears them.
 * The constructor looks up each of the eight views by its id under the given source and stores it
 * on the holder, cast to the type the field needs. unbind then drops the holder reference and
 * nulls every field, so the row's views can no longer be reached through the holder. Calls must
 * come in that order, and unbind works only once.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class CompanyOfferCandidatesListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyOfferCandidatesListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyOfferCandidatesListAdapter$ItemViewHolder_ViewBinding(final CompanyOfferCandidatesListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Fails at once if the id isn't found under source or the view has another type; the quoted
    // text names the field in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_candidate_picture, "field 'ivPic'", ParseImageViewCircle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_candidate_name, "field 'tvName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_candidate_experience, "field 'tvExperience'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.vTimer = Utils.findRequiredViewAsType(source, R.id.v_timer, "field 'vTimer'", View.class);
    target.vTimerGrey = Utils.findRequiredViewAsType(source, R.id.v_timer_grey, "field 'vTimerGrey'", View.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOfferCandidatesListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind meets a null target and throws instead of
    // running again.
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvExperience = null;
    target.tvExpire = null;
    target.tvTimeLeft = null;
    target.vTimer = null;
    target.vTimerGrey = null;
    target.ivInfo = null;
  }
}
