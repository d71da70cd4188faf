/*
 * Binds the views of a CompanyOffersTab3 by id from its root view, and clears them again. The
 * constructor looks up five views: a refresh container, two progress bars, the list and the empty
 * view. It stores each one in the tab's fields, and unbind sets them all back to null. Each lookup
 * fails at construction if its id is missing or the view has another type.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyView;

public class CompanyOffersTab3_ViewBinding implements Unbinder {
  private CompanyOffersTab3 target;

  @UiThread
  public CompanyOffersTab3_ViewBinding(final CompanyOffersTab3 target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinnerHome = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'spinnerHome'", ProgressBar.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.list, "field 'timeline'", ListView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressBar2'", ProgressBar.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOffersTab3 target = this.target;
    // unbind can run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.spinnerHome = null;
    target.timeline = null;
    target.progressBar2 = null;
    target.customEmptyView = null;
  }
}
