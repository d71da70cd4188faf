/*
 * Binds the macro fragment's views from its inflated layout. The up label, the list and the save
 * button are stored in the fragment's fields, and clicks on the up label and the action link go to
 * the fragment's handlers through debouncing listeners. unbind clears the three stored fields.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class ExperienceMacroSelectionFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.experience.ExperienceMacroSelectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each id looked up here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.dialog_navigate_up, "field 'navigateUp' and method 'onNavigateUpClick'");
        target.navigateUp = finder.castView(view, R.id.dialog_navigate_up, "field 'navigateUp'");
        // The debouncing listener drops clicks that arrive in quick succession, so one tap on the
        // up label pops the stack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onNavigateUpClick();
            }
        });
        view = finder.findRequiredView(source, R.id.macro_listview, "field 'macroListView'");
        target.macroListView = finder.castView(view, R.id.macro_listview, "field 'macroListView'");
        view = finder.findRequiredView(source, R.id.experience_micro_save, "field 'buttonSave'");
        target.buttonSave = finder.castView(view, R.id.experience_micro_save, "field 'buttonSave'");
        // The action link gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.dialog_action_link, "method 'onActionLinkClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onActionLinkClick();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // Only the three stored fields are set to null; the click listeners set in bind stay on
        // the views.
        target.navigateUp = null;
        target.macroListView = null;
        target.buttonSave = null;
    }
}
