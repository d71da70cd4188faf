/*
 * Binds six views of a coordinator-style fragment layout to the fragment's fields and clears them
 * again. The constructor looks up each view in source by id and checks its class before storing it
 * on the fragment; unbind sets the same fields back to null. The fragment can read those fields
 * only after the constructor has run and until unbind is called, and unbind can run only once.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenmetra.jobs.R;

public class CoordinatorLayoutContainerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind, which is how a second unbind is
   * detected.
   */
  private CoordinatorLayoutContainerFragment target;

  @UiThread
  public CoordinatorLayoutContainerFragment_ViewBinding(CoordinatorLayoutContainerFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.ablContainer = Utils.findRequiredViewAsType(source, R.id.abl_container, "field 'ablContainer'", AppBarLayout.class);
    target.ivCollapsingContainer = Utils.findRequiredViewAsType(source, R.id.iv_collapsing_container, "field 'ivCollapsingContainer'", ImageView.class);
    target.llOverlapped = Utils.findRequiredViewAsType(source, R.id.ll_overlapped, "field 'llOverlapped'", LinearLayout.class);
    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    target.rlFooterContainer = Utils.findRequiredViewAsType(source, R.id.rl_footer_container, "field 'rlFooterContainer'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinatorLayoutContainerFragment target = this.target;
    // A second unbind fails fast instead of nulling fields that may have been bound again by a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.ablContainer = null;
    target.ivCollapsingContainer = null;
    target.llOverlapped = null;
    target.nsvContainer = null;
    target.rlFooterContainer = null;
    target.tvToolbarTitle = null;
  }
}
