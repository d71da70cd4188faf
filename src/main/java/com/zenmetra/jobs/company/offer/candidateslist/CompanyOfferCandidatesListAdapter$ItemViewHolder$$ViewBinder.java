/*
 * Connects a candidate row to its layout. bind looks up eight required views by id: the picture,
 * name, experience, expiry label, remaining-time text, the two timer bars and the info icon. It
 * stores each one on the holder, and unbind nulls all eight fields. A lookup that finds no view
 * fails with a message naming the missing field, so the row layout must contain every one of these
 * ids.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class CompanyOfferCandidatesListAdapter$ItemViewHolder$$ViewBinder<T extends com.zenmetra.jobs.company.offer.candidateslist.CompanyOfferCandidatesListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_candidate_picture, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_candidate_picture, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_candidate_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_candidate_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_candidate_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_candidate_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'tvExpire'");
    target.tvExpire = finder.castView(view, R.id.tv_expire, "field 'tvExpire'");
    view = finder.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft'");
    target.tvTimeLeft = finder.castView(view, R.id.tv_time_left, "field 'tvTimeLeft'");
    // vTimer and vTimerGrey are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.v_timer, "field 'vTimer'");
    target.vTimer = view;
    view = finder.findRequiredView(source, R.id.v_timer_grey, "field 'vTimerGrey'");
    target.vTimerGrey = view;
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
  }

  @Override public void unbind(T target) {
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
