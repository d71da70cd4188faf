/*
 * Connects the welcome fragment's photo block, confirm button, no-experience link and title to
 * views from the inflated layout, and routes three clicks to fragment methods: confirm to
 * onHaveExperienceClick, the link to onNoExperienceLinkClick, and the photo block's bottom link to
 * onLinkBottomClick. unbind clears the four fields.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

public class WelcomeExperiencesFragment$$ViewBinder<T extends WelcomeExperiencesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; a missing id fails binding with the quoted field or method name in
    // the message.
    view = finder.findRequiredView(source, R.id.block_with_photo, "field 'blockWithPhotoView'");
    target.blockWithPhotoView = (CustomBlockWithPhotoView) finder.castView(view, R.id.block_with_photo, "field 'blockWithPhotoView'");
    view = finder.findRequiredView(source, R.id.welcome_experiences_confirm, "field 'buttonConfirm' and method 'onHaveExperienceClick'");
    target.buttonConfirm = (CustomButton) finder.castView(view, R.id.welcome_experiences_confirm, "field 'buttonConfirm'");
    // Debouncing stops a quick double tap from running the handler twice, for example replacing
    // the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveExperienceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.welcome_experience_no_experience, "field 'linkNoExperience' and method 'onNoExperienceLinkClick'");
    target.linkNoExperience = (CustomTextView) finder.castView(view, R.id.welcome_experience_no_experience, "field 'linkNoExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoExperienceLinkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (CustomTextView) finder.castView(view, R.id.title, "field 'titleTextView'");
    // This view is only wired for clicks and kept in no field, which is why unbind has no line for
    // it.
    view = finder.findRequiredView(source, R.id.block_with_photo_link_bottom, "method 'onLinkBottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkBottomClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.blockWithPhotoView = null;
    target.buttonConfirm = null;
    target.linkNoExperience = null;
    target.titleTextView = null;
  }
}
