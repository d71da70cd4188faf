/*
 * Binds ExperienceMacroSelectionFragment's layout. The navigate-up link, the macro list and the
 * save button become fields, and debounced taps on navigate-up and on the action link call
 * onNavigateUpClick and onActionLinkClick. unbind may run only once; it clears the three fields
 * and both listeners.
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

public class ExperienceMacroSelectionFragment_ViewBinding implements Unbinder {
  private ExperienceMacroSelectionFragment target;

  private View viewDialogNavigateUp;
  private View viewDialogActionLink;

  @UiThread
  public ExperienceMacroSelectionFragment_ViewBinding(final ExperienceMacroSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Navigate-up is both a field and a tap target, so its view is cast for the field and kept
    // uncast for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_navigate_up, "field 'navigateUp' and method 'onNavigateUpClick'");
    target.navigateUp = Utils.castView(view, R.id.dialog_navigate_up, "field 'navigateUp'", CustomTextView.class);
    viewDialogNavigateUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateUpClick();
      }
    });
    // The save button is a field only; no listener is bound to it here.
    target.macroListView = Utils.findRequiredViewAsType(source, R.id.macro_listview, "field 'macroListView'", ListView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.experience_micro_save, "field 'buttonSave'", CustomButton.class);
    // The action link is bound for clicks only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.dialog_action_link, "method 'onActionLinkClick'");
    viewDialogActionLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionLinkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was set to null the first time.
    ExperienceMacroSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigateUp = null;
    target.macroListView = null;
    target.buttonSave = null;

    // The views are kept here because the fragment's navigateUp field is already null by now.
    viewDialogNavigateUp.setOnClickListener(null);
    viewDialogNavigateUp = null;
    viewDialogActionLink.setOnClickListener(null);
    viewDialogActionLink = null;
  }
}
