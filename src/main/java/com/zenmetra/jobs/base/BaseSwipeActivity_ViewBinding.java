/*
 * Binds the swipe screen's ViewPager from a view tree and clears it again. The one-argument
 * constructor searches the activity's decor view, and unbind nulls the field and can run only
 * once.
 */
package com.zenmetra.jobs.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class BaseSwipeActivity_ViewBinding implements Unbinder {
  private BaseSwipeActivity target;

  @UiThread
  public BaseSwipeActivity_ViewBinding(BaseSwipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSwipeActivity_ViewBinding(BaseSwipeActivity target, View source) {
    this.target = target;

    // This throws at bind time when the tree has no view with swipe_view_pager or that view is not
    // a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.swipe_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSwipeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
