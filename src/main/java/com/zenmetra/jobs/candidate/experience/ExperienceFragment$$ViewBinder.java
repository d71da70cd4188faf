/*
 * Binds each view field of ExperienceFragment to its layout view and wires that fragment's click
 * handlers, through the ButterKnife library. bind looks up each required view by id in source,
 * casts it into the target's field, and gives four of the views a DebouncingOnClickListener that
 * forwards taps to the fragment. unbind sets the same nine fields back to null.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class ExperienceFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.experience.ExperienceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call takes a description string naming the field and methods it serves,
   * used to label the lookup. The cast then stores the view in the fragment's package-visible
   * field, so bind must run before the fragment touches any of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_experiences_container, "field 'experiencesContainer'");
    target.experiencesContainer = finder.castView(view, R.id.ll_experiences_container, "field 'experiencesContainer'");
    view = finder.findRequiredView(source, R.id.tv_experience_add_new_experience, "field 'addNewExperience' and method 'onAddNewExperienceClick'");
    target.addNewExperience = finder.castView(view, R.id.tv_experience_add_new_experience, "field 'addNewExperience'");
    // DebouncingOnClickListener routes taps through doClick; the view argument is ignored and the
    // call goes straight to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onAddNewExperienceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_skip, "field 'skipButton', method 'onSkipClick', and method 'onSkip'");
    target.skipButton = finder.castView(view, R.id.tv_experience_skip, "field 'skipButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // A single skip tap runs onSkipClick, which logs and opens the wall, and then onSkip,
        // which saves and opens the main activity, always in that order.
        target.onSkipClick();
        target.onSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_experience_button_container, "field 'buttonsContainer'");
    target.buttonsContainer = finder.castView(view, R.id.ll_experience_button_container, "field 'buttonsContainer'");
    view = finder.findRequiredView(source, R.id.cb_experience_profile_button, "field 'profileButton' and method 'onContinueEditingProfileClick'");
    target.profileButton = finder.castView(view, R.id.cb_experience_profile_button, "field 'profileButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onContinueEditingProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_offers_button, "field 'offersButton' and method 'onSeeOffersClick'");
    target.offersButton = finder.castView(view, R.id.tv_experience_offers_button, "field 'offersButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onSeeOffersClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_experience_header, "field 'header'");
    target.header = finder.castView(view, R.id.rl_experience_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.pivc_experience_header_photo, "field 'headerPhoto'");
    target.headerPhoto = finder.castView(view, R.id.pivc_experience_header_photo, "field 'headerPhoto'");
  }

  /**
   * Clears exactly the nine fields bind set; after this call the fragment must not touch them.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.experiencesContainer = null;
    target.addNewExperience = null;
    target.skipButton = null;
    target.buttonsContainer = null;
    target.profileButton = null;
    target.offersButton = null;
    target.header = null;
    target.headerPhoto = null;
  }
}
