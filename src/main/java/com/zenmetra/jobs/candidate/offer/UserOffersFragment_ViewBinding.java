/*
 * Looks up UserOffersFragment's views in the source view when constructed and assigns them to the
 * fragment's fields. unbind undoes that. Every lookup is required, so a layout without one of
 * these ids fails during construction. The list view is also kept in viewList so that unbind can
 * remove its click listener.
 */
package com.zenmetra.jobs.candidate.offer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;

/**
 * Binds UserOffersFragment: the list (a tapped row goes to onItemClick with its position), the
 * refresh container, the two progress bars and the two empty views.
 */
public class UserOffersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private UserOffersFragment target;
  private View viewList;

  @UiThread
  public UserOffersFragment_ViewBinding(final UserOffersFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.list, "field 'timeline' and method 'onItemClick'");
    target.timeline = Utils.castView(view, R.id.list, "field 'timeline'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped row's position reaches the fragment. The row view and the id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.custom_empty_view, "field 'emptyView'", CustomEmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinnerhome = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'spinnerhome'", ProgressBar.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.emptyViewWithAction = Utils.findRequiredViewAsType(source, R.id.custom_empty_view_action, "field 'emptyViewWithAction'", CustomEmptyViewWithAction.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOffersFragment target = this.target;
    // Unbinding a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no views after unbind. Below, the list's click listener is
    // removed as well.
    target.timeline = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
    target.spinnerhome = null;
    target.progressbar2 = null;
    target.emptyViewWithAction = null;

    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;
  }
}
