/*
 * Binds the micro job creation fragment's text field, radio image and save button into its fields,
 * and sends save clicks to saveMicroJob through a debouncing listener. unbind clears the three
 * fields.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class ExperienceMicroJobCreationFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.experience.ExperienceMicroJobCreationFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted description when its id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.experience_new_microjob_text, "field 'experienceNewMicroJobEditText'");
        target.experienceNewMicroJobEditText = finder.castView(view, R.id.experience_new_microjob_text, "field 'experienceNewMicroJobEditText'");
        view = finder.findRequiredView(source, R.id.micro_creation_radio, "field 'radioButton'");
        target.radioButton = finder.castView(view, R.id.micro_creation_radio, "field 'radioButton'");
        view = finder.findRequiredView(source, R.id.experience_micro_save, "field 'buttonSave' and method 'saveMicroJob'");
        target.buttonSave = finder.castView(view, R.id.experience_micro_save, "field 'buttonSave'");
        // Quick repeated taps on save are dropped, so one tap gives one saveMicroJob call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.saveMicroJob();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        target.experienceNewMicroJobEditText = null;
        target.radioButton = null;
        target.buttonSave = null;
    }
}
