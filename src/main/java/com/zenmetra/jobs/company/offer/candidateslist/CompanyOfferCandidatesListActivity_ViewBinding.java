/*
 * Binds the candidates RecyclerView of CompanyOfferCandidatesListActivity by its id and clears it
 * on unbind. The one-argument constructor looks the view up in the activity's window decor view.
 * The lookup fails at construction when the id is missing or the view is not a RecyclerView.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CompanyOfferCandidatesListActivity_ViewBinding implements Unbinder {
  private CompanyOfferCandidatesListActivity target;

  @UiThread
  public CompanyOfferCandidatesListActivity_ViewBinding(CompanyOfferCandidatesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOfferCandidatesListActivity_ViewBinding(final CompanyOfferCandidatesListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_offer_candidates_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOfferCandidatesListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
