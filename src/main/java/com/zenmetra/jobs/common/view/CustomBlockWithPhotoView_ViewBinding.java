/*
 * Binds the photo, title, content frame, bottom link and edit icon of a block-with-photo view to
 * its fields, then clears them. The one-argument constructor searches the view's own hierarchy, so
 * the view must already contain these ids, usually after inflating its layout into itself.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomBlockWithPhotoView_ViewBinding implements Unbinder {
  private CustomBlockWithPhotoView target;

  @UiThread
  public CustomBlockWithPhotoView_ViewBinding(CustomBlockWithPhotoView target) {
    // The view is both the target and the hierarchy searched.
    this(target, target);
  }

  @UiThread
  public CustomBlockWithPhotoView_ViewBinding(CustomBlockWithPhotoView target, View source) {
    this.target = target;

    // Fails if the view found under this id is not a ParseImageViewCircle.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoImageView'", ParseImageViewCircle.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", CustomTextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentFrame'", FrameLayout.class);
    target.bottomLink = Utils.findRequiredViewAsType(source, R.id.block_with_photo_link_bottom, "field 'bottomLink'", CustomTextView.class);
    target.photoEditIcon = Utils.findRequiredViewAsType(source, R.id.photo_edit, "field 'photoEditIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBlockWithPhotoView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.titleTextView = null;
    target.contentFrame = null;
    target.bottomLink = null;
    target.photoEditIcon = null;
  }
}
