/*
 * Binds the preselected-list activity's RecyclerView field to its layout view by id, failing if
 * that view is absent. It clears the field on unbind so the activity no longer holds the view.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CompanyOfferPreselectedListActivity$$ViewBinder<T extends CompanyOfferPreselectedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_company_offer_preselected_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_company_offer_preselected_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
