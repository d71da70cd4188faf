/*
 * Fills both child fields of CustomLoadingButton by id when ButterKnife.bind runs, and throws if
 * either view is missing or of another type. unbind clears them and may run only once.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomLoadingButton_ViewBinding implements Unbinder {
  private CustomLoadingButton target;

  @UiThread
  public CustomLoadingButton_ViewBinding(CustomLoadingButton target) {
    // The button looks up its children inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CustomLoadingButton_ViewBinding(CustomLoadingButton target, View source) {
    this.target = target;

    target.bApply = Utils.findRequiredViewAsType(source, R.id.btn_offer_detail_apply, "field 'bApply'", Button.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.clv_offer_detail_apply, "field 'loadingView'", CustomLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLoadingButton target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bApply = null;
    target.loadingView = null;
  }
}
