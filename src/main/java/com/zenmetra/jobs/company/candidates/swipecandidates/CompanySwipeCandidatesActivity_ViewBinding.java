/*
 * Binds the activity's container, double action bar and chat button fields to views found by id,
 * after the base class binding has run. The one-argument constructor searches the window's decor
 * view. unbind() clears those three fields and the stored target, then lets the base class unbind.
 * A missing view or a view of the wrong type fails in findRequiredViewAsType during construction.
 */
package com.zenmetra.jobs.company.candidates.swipecandidates;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSwipeActivity_ViewBinding;
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer;
import com.lorvovik.components.library.buttons.DoubleButtonWhiteColoredText;

public class CompanySwipeCandidatesActivity_ViewBinding extends BaseSwipeActivity_ViewBinding {
  private CompanySwipeCandidatesActivity target;

  public CompanySwipeCandidatesActivity_ViewBinding(CompanySwipeCandidatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySwipeCandidatesActivity_ViewBinding(CompanySwipeCandidatesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", ViewGroup.class);
    target.dbwctInscriptionButtons = Utils.findRequiredViewAsType(source, R.id.inscription_buttons, "field 'dbwctInscriptionButtons'", DoubleButtonWhiteColoredText.class);
    target.bblwcChat = Utils.findRequiredViewAsType(source, R.id.bblwc_chat, "field 'bblwcChat'", ButtonBlueLoadingWithContainer.class);
  }

  @Override
  public void unbind() {
    CompanySwipeCandidatesActivity target = this.target;
    // A second unbind() throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.dbwctInscriptionButtons = null;
    target.bblwcChat = null;

    super.unbind();
  }
}
