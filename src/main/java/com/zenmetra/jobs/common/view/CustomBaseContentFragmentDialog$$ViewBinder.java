/*
 * Wires CustomBaseContentFragmentDialog's header, container, title and close fields to views found
 * by id in the given source, and clears them again on unbind. ButterKnife calls bind, then later
 * unbind, on the same target.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CustomBaseContentFragmentDialog$$ViewBinder<T extends CustomBaseContentFragmentDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, and castView throws when the view has a
   * different type, so a layout missing any of these four views fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_header, "field 'dialogHeader'");
    target.dialogHeader = (RelativeLayout) finder.castView(view, R.id.dialog_header, "field 'dialogHeader'");
    view = finder.findRequiredView(source, R.id.dialog_container, "field 'dialogContainer'");
    target.dialogContainer = (FrameLayout) finder.castView(view, R.id.dialog_container, "field 'dialogContainer'");
    view = finder.findRequiredView(source, R.id.dialog_header_title, "field 'dialogTitle'");
    target.dialogTitle = (CustomTextView) finder.castView(view, R.id.dialog_header_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_header_close, "field 'dialogClose'");
    target.dialogClose = (ImageView) finder.castView(view, R.id.dialog_header_close, "field 'dialogClose'");
  }

  /**
   * Drops the view references so that the target no longer holds on to the views after they are
   * gone.
   */
  @Override public void unbind(final T target) {
    target.dialogHeader = null;
    target.dialogContainer = null;
    target.dialogTitle = null;
    target.dialogClose = null;
  }
}
