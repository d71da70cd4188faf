/*
 * Binds ExperienceMicroJobSelectionFragment: the list, the action link, the navigate-up link and
 * the save button become fields, and a debounced tap on save calls saveMicroJob. unbind may run
 * only once; it clears the four fields and removes the save listener.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

public class ExperienceMicroJobSelectionFragment_ViewBinding implements Unbinder {
  private ExperienceMicroJobSelectionFragment target;

  private View viewExperienceMicroSave;

  @UiThread
  public ExperienceMicroJobSelectionFragment_ViewBinding(final ExperienceMicroJobSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The micro list is found under the id macro_listview, the same id the macro binding uses for
    // its list.
    target.microListView = Utils.findRequiredViewAsType(source, R.id.macro_listview, "field 'microListView'", ListView.class);
    // Here the action link and navigate-up link are fields only, with no listeners; any click
    // handling for them is up to the fragment.
    target.actionLink = Utils.findRequiredViewAsType(source, R.id.dialog_action_link, "field 'actionLink'", CustomTextView.class);
    target.navigateUpLink = Utils.findRequiredViewAsType(source, R.id.dialog_navigate_up, "field 'navigateUpLink'", CustomTextView.class);
    // Save is the only view that gets a listener in this binding.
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
    // A second unbind throws because target was set to null the first time.
    ExperienceMicroJobSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.microListView = null;
    target.actionLink = null;
    target.navigateUpLink = null;
    target.buttonSave = null;

    viewExperienceMicroSave.setOnClickListener(null);
    viewExperienceMicroSave = null;
  }
}
