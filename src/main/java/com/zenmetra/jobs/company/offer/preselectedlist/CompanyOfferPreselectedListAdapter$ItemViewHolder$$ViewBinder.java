/*
 * Attaches a preselected candidate row's picture, name and experience views to the holder's fields
 * by id, requiring each to exist, and clears all three on unbind.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class CompanyOfferPreselectedListAdapter$ItemViewHolder$$ViewBinder<T extends CompanyOfferPreselectedListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup reports the field name when its id is missing, and the cast returns the
    // view as the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_preselected_picture, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_preselected_picture, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_preselected_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_preselected_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_preselected_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_preselected_experience, "field 'tvExperience'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvExperience = null;
  }
}
