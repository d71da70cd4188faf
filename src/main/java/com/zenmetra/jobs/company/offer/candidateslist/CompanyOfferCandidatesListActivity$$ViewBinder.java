/*
 * Connects the candidate list activity to its layout: bind looks up the required RecyclerView by
 * id, casts it and stores it in the activity's field, and unbind clears that field so the activity
 * no longer holds the view.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CompanyOfferCandidatesListActivity$$ViewBinder<T extends com.zenmetra.jobs.company.offer.candidateslist.CompanyOfferCandidatesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_company_offer_candidates_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_company_offer_candidates_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
