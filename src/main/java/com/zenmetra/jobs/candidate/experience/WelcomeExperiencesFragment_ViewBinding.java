/*
 * Wires the welcome-experiences screen's views into its fragment. The constructor looks up each
 * view by id in the given root and stores it in the fragment's field. It also routes clicks on the
 * confirm button, the no-experience link and the photo block's bottom link to the fragment's
 * methods. Those three clickable views are kept here so that unbind can detach their listeners.
 * Unbind then clears the fragment's fields, and it may run only once per binding.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

public class WelcomeExperiencesFragment_ViewBinding implements Unbinder {
  private WelcomeExperiencesFragment target;

  private View viewWelcomeExperiencesConfirm;
  private View viewWelcomeExperienceNoExperience;
  private View viewBlockWithPhotoLinkBottom;

  @UiThread
  public WelcomeExperiencesFragment_ViewBinding(final WelcomeExperiencesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, naming the field in its message, when the layout has no
    // view with this id, so renaming an id in the layout breaks binding here rather than later.
    target.blockWithPhotoView = Utils.findRequiredViewAsType(source, R.id.block_with_photo, "field 'blockWithPhotoView'", CustomBlockWithPhotoView.class);
    view = Utils.findRequiredView(source, R.id.welcome_experiences_confirm, "field 'buttonConfirm' and method 'onHaveExperienceClick'");
    target.buttonConfirm = Utils.castView(view, R.id.welcome_experiences_confirm, "field 'buttonConfirm'", CustomButton.class);
    viewWelcomeExperiencesConfirm = view;
    // The debouncing listener drops a repeated tap that arrives before the first one is handled,
    // so a double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveExperienceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_experience_no_experience, "field 'linkNoExperience' and method 'onNoExperienceLinkClick'");
    target.linkNoExperience = Utils.castView(view, R.id.welcome_experience_no_experience, "field 'linkNoExperience'", CustomTextView.class);
    viewWelcomeExperienceNoExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoExperienceLinkClick();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", CustomTextView.class);
    // The bottom link is not stored on the fragment; only its click is bound, and the view is kept
    // here just so its listener can be cleared.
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
    WelcomeExperiencesFragment target = this.target;
    // The target is nulled before anything else, so a second unbind throws instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockWithPhotoView = null;
    target.buttonConfirm = null;
    target.linkNoExperience = null;
    target.titleTextView = null;

    viewWelcomeExperiencesConfirm.setOnClickListener(null);
    viewWelcomeExperiencesConfirm = null;
    viewWelcomeExperienceNoExperience.setOnClickListener(null);
    viewWelcomeExperienceNoExperience = null;
    viewBlockWithPhotoLinkBottom.setOnClickListener(null);
    viewBlockWithPhotoLinkBottom = null;
  }
}
