/*
 * Binds ExperienceMicroJobCreationFragment: the counting text field, the radio image and the save
 * button become fields, and a debounced tap on save calls saveMicroJob. unbind, allowed once,
 * clears the three fields and removes the save listener.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomCountEditText;

public class ExperienceMicroJobCreationFragment_ViewBinding implements Unbinder {
  private ExperienceMicroJobCreationFragment target;

  private View viewExperienceMicroSave;

  @UiThread
  public ExperienceMicroJobCreationFragment_ViewBinding(final ExperienceMicroJobCreationFragment target, View source) {
    this.target = target;

    View view;
    target.experienceNewMicroJobEditText = Utils.findRequiredViewAsType(source, R.id.experience_new_microjob_text, "field 'experienceNewMicroJobEditText'", CustomCountEditText.class);
    // The radio is an ImageView bound as a field only, with no listener attached here.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.micro_creation_radio, "field 'radioButton'", ImageView.class);
    // The save view serves as both a field and a tap target, so it is looked up once and cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.experience_micro_save, "field 'buttonSave' and method 'saveMicroJob'");
    target.buttonSave = Utils.castView(view, R.id.experience_micro_save, "field 'buttonSave'", CustomButton.class);
    viewExperienceMicroSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMicroJob();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw.
    ExperienceMicroJobCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experienceNewMicroJobEditText = null;
    target.radioButton = null;
    target.buttonSave = null;

    // The save view is kept separately because the fragment's buttonSave is already null by this
    // point.
    viewExperienceMicroSave.setOnClickListener(null);
    viewExperienceMicroSave = null;
  }
}
