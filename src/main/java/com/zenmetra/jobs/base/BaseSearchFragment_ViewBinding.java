/*
 * Assigns the fragment's bound views by looking up each id in the inflated view, and unbind sets
 * the same ten fields back to null.
 */
package com.zenmetra.jobs.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEditText;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  /**
   * Each lookup is required: a missing view or one of the wrong type throws, and the error message
   * names the field.
   */
  public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
    this.target = target;

    target.searchBarContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchBarContainer'", LinearLayout.class);
    target.clvBottomLoadingView = Utils.findRequiredViewAsType(source, 2131296580, "field 'clvBottomLoadingView'", CustomLoadingView.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.list, "field 'timeline'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", CustomEditText.class);
    target.removesearch = Utils.findRequiredViewAsType(source, R.id.remove, "field 'removesearch'", ImageView.class);
    target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location_textview, "field 'searchLocation'", TextView.class);
    target.distanceRange = Utils.findRequiredViewAsType(source, R.id.search_distance_donut, "field 'distanceRange'", TextView.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.search_distance_container, "field 'distanceContainer'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.customEmptyView = Utils.findRequiredViewAsType(source, R.id.custom_empty_view_action, "field 'customEmptyView'", CustomEmptyViewWithAction.class);
  }

  @Override
  public void unbind() {
    BaseSearchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields releases the view tree once the fragment's view is gone.
    target.searchBarContainer = null;
    target.clvBottomLoadingView = null;
    target.timeline = null;
    target.search = null;
    target.removesearch = null;
    target.searchLocation = null;
    target.distanceRange = null;
    target.distanceContainer = null;
    target.swipeRefreshLayout = null;
    target.customEmptyView = null;
  }
}
