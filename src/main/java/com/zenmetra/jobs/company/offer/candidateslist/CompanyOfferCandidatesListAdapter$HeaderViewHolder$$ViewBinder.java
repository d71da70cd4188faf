/*
 * Connects the offer header row of the candidate list to its layout. bind finds four required
 * views by id, the rounded offer picture and the title, description and location texts, casts each
 * to its field's type and stores it on the holder. A lookup that finds no view fails with a
 * message naming the field. unbind nulls the same four fields so the holder stops referencing the
 * views.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;

public class CompanyOfferCandidatesListAdapter$HeaderViewHolder$$ViewBinder<T extends com.zenmetra.jobs.company.offer.candidateslist.CompanyOfferCandidatesListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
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

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLocation = null;
  }
}
