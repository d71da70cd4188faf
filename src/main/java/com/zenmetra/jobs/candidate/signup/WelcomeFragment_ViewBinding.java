/*
 * Connects the welcome fragment to its layout. The photo block and three text fields are looked up
 * and assigned, and four views get debounced click listeners. Two of those views, the photo and
 * its edit icon, call the same onClickPhoto. The clickable views have no field on the fragment, so
 * they are kept here for unbind to remove their listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package com.zenmetra.jobs.candidate.signup;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomStyledTextView;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View viewPhoto;
  private View viewPhotoEdit;
  private View viewWelcomeLetsDoItButton;
  private View viewBlockWithPhotoLinkBottom;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.blockWithPhotoView = Utils.findRequiredViewAsType(source, R.id.block_with_photo, "field 'blockWithPhotoView'", CustomBlockWithPhotoView.class);
    target.welcomeText1 = Utils.findRequiredViewAsType(source, R.id.welcome_text_1, "field 'welcomeText1'", CustomStyledTextView.class);
    target.welcomeText2 = Utils.findRequiredViewAsType(source, R.id.welcome_text_2, "field 'welcomeText2'", CustomStyledTextView.class);
    target.welcomeText3 = Utils.findRequiredViewAsType(source, R.id.welcome_text_3, "field 'welcomeText3'", CustomStyledTextView.class);
    // The description names only the method, since the photo has no fragment field; it is used in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.photo, "method 'onClickPhoto'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // A second view routed to the same handler, so tapping the photo or its edit icon does the
    // same thing.
    view = Utils.findRequiredView(source, R.id.photo_edit, "method 'onClickPhoto'");
    viewPhotoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_lets_do_it_button, "method 'onLetsDoItButtonClick'");
    viewWelcomeLetsDoItButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsDoItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_with_photo_link_bottom, "method 'onLinkBottomClick'");
    viewBlockWithPhotoLinkBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkBottomClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // After the first call target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockWithPhotoView = null;
    target.welcomeText1 = null;
    target.welcomeText2 = null;
    target.welcomeText3 = null;

    // Each listener holds the fragment through target, so removing them stops the views from
    // calling into it.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewPhotoEdit.setOnClickListener(null);
    viewPhotoEdit = null;
    viewWelcomeLetsDoItButton.setOnClickListener(null);
    viewWelcomeLetsDoItButton = null;
    viewBlockWithPhotoLinkBottom.setOnClickListener(null);
    viewBlockWithPhotoLinkBottom = null;
  }
}
