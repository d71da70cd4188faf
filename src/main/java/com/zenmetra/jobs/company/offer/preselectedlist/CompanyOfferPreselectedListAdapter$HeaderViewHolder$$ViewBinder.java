/*
 * Attaches the offer header row's picture and three text views to the holder's fields by id, and
 * nulls all four on unbind. Bind fills them in a fixed order: picture, title, description,
 * location. Each lookup is required, so a missing id fails with the named field in its message.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;

public class CompanyOfferPreselectedListAdapter$HeaderViewHolder$$ViewBinder<T extends CompanyOfferPreselectedListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header_company_offer_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_header_company_offer_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_header_company_offer_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_header_company_offer_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_header_company_offer_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_header_company_offer_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_header_company_offer_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_header_company_offer_location, "field 'tvLocation'");
  }

  /**
   * Unbind drops every view reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLocation = null;
  }
}
