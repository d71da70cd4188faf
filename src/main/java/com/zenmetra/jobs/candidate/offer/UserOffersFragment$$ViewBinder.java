/*
 * Binds the views of a UserOffersFragment layout to its fields. bind looks up each required view
 * by id in the source, casts it and stores it on the target, and unbind nulls the same six fields.
 * The fragment's fields are only usable between these two calls.
 */
package com.zenmetra.jobs.candidate.offer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;

public class UserOffersFragment$$ViewBinder<T extends UserOffersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view fills the timeline field and also gets the item-click listener. ButterKnife's
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.list, "field 'timeline' and method 'onItemClick'");
    target.timeline = finder.castView(view, R.id.list, "field 'timeline'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position is forwarded. The parent, row view and row id are dropped, so
          // onItemClick must resolve the row from its own data.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.custom_empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.custom_empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'spinnerhome'");
    target.spinnerhome = finder.castView(view, R.id.progressbar, "field 'spinnerhome'");
    view = finder.findRequiredView(source, R.id.progressbar2, "field 'progressbar2'");
    target.progressbar2 = finder.castView(view, R.id.progressbar2, "field 'progressbar2'");
    view = finder.findRequiredView(source, R.id.custom_empty_view_action, "field 'emptyViewWithAction'");
    target.emptyViewWithAction = finder.castView(view, R.id.custom_empty_view_action, "field 'emptyViewWithAction'");
  }

  @Override
  public void unbind(T target) {
    target.timeline = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
    target.spinnerhome = null;
    target.progressbar2 = null;
    target.emptyViewWithAction = null;
  }
}
