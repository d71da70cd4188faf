/*
 * Binds the base dialog's header, content frame, title and close icon to its fields, then clears
 * them again in unbind. The dialog's onCreateView must bind before it sets the title or the close
 * listener, because those calls use the fields filled here.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomBaseContentFragmentDialog_ViewBinding implements Unbinder {
  private CustomBaseContentFragmentDialog target;

  @UiThread
  public CustomBaseContentFragmentDialog_ViewBinding(CustomBaseContentFragmentDialog target, View source) {
    this.target = target;

    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogHeader'", RelativeLayout.class);
    target.dialogContainer = Utils.findRequiredViewAsType(source, R.id.dialog_container, "field 'dialogContainer'", FrameLayout.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_header_title, "field 'dialogTitle'", CustomTextView.class);
    // Throws if the layout has no view with this id or the view is not an ImageView.
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_header_close, "field 'dialogClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBaseContentFragmentDialog target = this.target;
    // unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogHeader = null;
    target.dialogContainer = null;
    target.dialogTitle = null;
    target.dialogClose = null;
  }
}
