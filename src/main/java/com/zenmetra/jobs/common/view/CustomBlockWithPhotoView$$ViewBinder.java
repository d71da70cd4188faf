/*
 * Wires the photo, title, content frame, bottom link and edit icon fields of
 * CustomBlockWithPhotoView to views found by id, and nulls them on unbind. The view calls
 * ButterKnife.bind on itself right after inflating its layout.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

public class CustomBlockWithPhotoView$$ViewBinder<T extends CustomBlockWithPhotoView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing or has a different type, so custom_block_with_photo
   * must contain all five views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photoImageView'");
    target.photoImageView = (ParseImageViewCircle) finder.castView(view, R.id.photo, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (CustomTextView) finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentFrame'");
    target.contentFrame = (FrameLayout) finder.castView(view, R.id.content, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.block_with_photo_link_bottom, "field 'bottomLink'");
    target.bottomLink = (CustomTextView) finder.castView(view, R.id.block_with_photo_link_bottom, "field 'bottomLink'");
    view = finder.findRequiredView(source, R.id.photo_edit, "field 'photoEditIcon'");
    target.photoEditIcon = (ImageView) finder.castView(view, R.id.photo_edit, "field 'photoEditIcon'");
  }

  /**
   * Clears all five references; the bind order does not matter here.
   */
  @Override public void unbind(final T target) {
    target.photoImageView = null;
    target.titleTextView = null;
    target.contentFrame = null;
    target.bottomLink = null;
    target.photoEditIcon = null;
  }
}
