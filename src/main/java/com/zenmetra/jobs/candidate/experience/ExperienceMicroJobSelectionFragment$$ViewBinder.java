/*
 * Binds the micro-job selection fragment's list, its two dialog links and its save button from the
 * inflated layout, wires the save button to saveMicroJob, and clears those four references on
 * unbind.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

public class ExperienceMicroJobSelectionFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.experience.ExperienceMicroJobSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.macro_listview, "field 'microListView'");
    target.microListView = (ListView) finder.castView(view, R.id.macro_listview, "field 'microListView'");
    view = finder.findRequiredView(source, R.id.dialog_action_link, "field 'actionLink'");
    target.actionLink = (CustomTextView) finder.castView(view, R.id.dialog_action_link, "field 'actionLink'");
    view = finder.findRequiredView(source, R.id.dialog_navigate_up, "field 'navigateUpLink'");
    target.navigateUpLink = (CustomTextView) finder.castView(view, R.id.dialog_navigate_up, "field 'navigateUpLink'");
    view = finder.findRequiredView(source, R.id.experience_micro_save, "field 'buttonSave' and method 'saveMicroJob'");
    target.buttonSave = (CustomButton) finder.castView(view, R.id.experience_micro_save, "field 'buttonSave'");
    // The debouncing listener drops rapid repeat clicks, so one tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMicroJob();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the save button's view.
   */
  @Override public void unbind(T target) {
    target.microListView = null;
    target.actionLink = null;
    target.navigateUpLink = null;
    target.buttonSave = null;
  }
}
