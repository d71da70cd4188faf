/*
 * Connects the welcome fragment to its layout. It stores the photo block and the three message
 * text views on the target, and wires four views to click methods. Two of those, the photo and its
 * edit icon, call the same handler. unbind clears only the stored fields.
 */
package com.zenmetra.jobs.candidate.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomStyledTextView;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The four click-only views are looked up to attach listeners but are not kept on the target.
   * Their descriptions name just the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.block_with_photo, "field 'blockWithPhotoView'");
    target.blockWithPhotoView = (CustomBlockWithPhotoView) finder.castView(view, R.id.block_with_photo, "field 'blockWithPhotoView'");
    view = finder.findRequiredView(source, R.id.welcome_text_1, "field 'welcomeText1'");
    target.welcomeText1 = (CustomStyledTextView) finder.castView(view, R.id.welcome_text_1, "field 'welcomeText1'");
    view = finder.findRequiredView(source, R.id.welcome_text_2, "field 'welcomeText2'");
    target.welcomeText2 = (CustomStyledTextView) finder.castView(view, R.id.welcome_text_2, "field 'welcomeText2'");
    view = finder.findRequiredView(source, R.id.welcome_text_3, "field 'welcomeText3'");
    target.welcomeText3 = (CustomStyledTextView) finder.castView(view, R.id.welcome_text_3, "field 'welcomeText3'");
    // Both the photo and the edit icon call onClickPhoto, so either tap opens the same image
    // chooser.
    view = finder.findRequiredView(source, R.id.photo, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_edit, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.welcome_lets_do_it_button, "method 'onLetsDoItButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLetsDoItButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.block_with_photo_link_bottom, "method 'onLinkBottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLinkBottomClick();
      }
    });
  }

  /**
   * The four click-only views have no fields, so nothing else is cleared. Their listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.blockWithPhotoView = null;
    target.welcomeText1 = null;
    target.welcomeText2 = null;
    target.welcomeText3 = null;
  }
}
