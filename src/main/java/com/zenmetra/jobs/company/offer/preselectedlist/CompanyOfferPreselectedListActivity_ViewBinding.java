/*
 * Finds the preselected list screen's recycler view and stores it on the activity, and clears it
 * again in unbind. The one-argument constructor searches the window's decor view, so it needs the
 * activity's content to be set already. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CompanyOfferPreselectedListActivity_ViewBinding implements Unbinder {
  private CompanyOfferPreselectedListActivity target;

  @UiThread
  public CompanyOfferPreselectedListActivity_ViewBinding(CompanyOfferPreselectedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOfferPreselectedListActivity_ViewBinding(final CompanyOfferPreselectedListActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view isn't a RecyclerView, rather than leaving the
    // field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_offer_preselected_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOfferPreselectedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
