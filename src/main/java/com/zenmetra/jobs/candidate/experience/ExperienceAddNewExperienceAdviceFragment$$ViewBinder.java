/*
 * Wires the fragment's layout to its fields and click handlers through ButterKnife's ViewBinder
 * contract: bind looks up each required view in the source, casts the two views that back fields,
 * and attaches debounced click listeners that call the fragment's handlers, while unbind clears
 * the two field references.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class ExperienceAddNewExperienceAdviceFragment$$ViewBinder<T extends ExperienceAddNewExperienceAdviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = (View) finder.findRequiredView(source, R.id.profile_experiences_title, "field 'greetingTextView'");
    target.greetingTextView = (CustomTextView) finder.castView(view, R.id.profile_experiences_title, "field 'greetingTextView'");
    view = (View) finder.findRequiredView(source, R.id.experience_user_photo_round, "field 'userPhoto' and method 'onClickPhoto'");
    target.userPhoto = (ParseImageViewCircle) finder.castView(view, R.id.experience_user_photo_round, "field 'userPhoto'");
    // The round photo both fills a field and opens the image picker, and the edit icon below calls
    // the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // These buttons are looked up only for their listeners, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.experience_button_yes, "method 'onClickYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.experience_button_no, "method 'onClickNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.experience_user_photo_edit, "method 'onClickPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
  }

  /**
   * Only the field references are cleared, and the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.greetingTextView = null;
    target.userPhoto = null;
  }
}
