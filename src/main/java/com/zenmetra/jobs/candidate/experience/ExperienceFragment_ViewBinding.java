/*
 * Binds ExperienceFragment to its layout. Nine views become fragment fields: the scroll view, the
 * experiences container, the header and its photo, the buttons' container and four buttons. The
 * add, skip, continue-editing-profile and see-offers buttons each call their handler through a
 * debounced listener. The four clickable views are also kept here, because unbind clears the
 * fragment's fields first and then detaches their listeners; it must run only once.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class ExperienceFragment_ViewBinding implements Unbinder {
  private ExperienceFragment target;

  /**
   * One per clickable view, in binding order. Each is the same object as the matching fragment
   * field, held here so unbind can still reach it after the fragment field is set to null.
   */
  private View viewTvExperienceAddNewExperience;
  private View viewTvExperienceSkip;
  private View viewCbExperienceProfileButton;
  private View viewTvExperienceOffersButton;

  @UiThread
  public ExperienceFragment_ViewBinding(final ExperienceFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent or the view has another type, so
    // a layout without one of these views fails here, at binding.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.experiencesContainer = Utils.findRequiredViewAsType(source, R.id.ll_experiences_container, "field 'experiencesContainer'", LinearLayout.class);
    // The view is looked up once. The cast copy goes to the field, while the uncast reference gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_experience_add_new_experience, "field 'addNewExperience' and method 'onAddNewExperienceClick'");
    target.addNewExperience = Utils.castView(view, R.id.tv_experience_add_new_experience, "field 'addNewExperience'", TextView.class);
    viewTvExperienceAddNewExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewExperienceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_skip, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = Utils.castView(view, R.id.tv_experience_skip, "field 'skipButton'", TextView.class);
    viewTvExperienceSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // The buttons' container, the header and the header photo are fields only; no listener is
    // attached to them.
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_experience_button_container, "field 'buttonsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_experience_profile_button, "field 'profileButton' and method 'onContinueEditingProfileClick'");
    target.profileButton = Utils.castView(view, R.id.cb_experience_profile_button, "field 'profileButton'", CustomButton.class);
    viewCbExperienceProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueEditingProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_offers_button, "field 'offersButton' and method 'onSeeOffersClick'");
    target.offersButton = Utils.castView(view, R.id.tv_experience_offers_button, "field 'offersButton'", TextView.class);
    viewTvExperienceOffersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeOffersClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.rl_experience_header, "field 'header'", RelativeLayout.class);
    target.headerPhoto = Utils.findRequiredViewAsType(source, R.id.pivc_experience_header_photo, "field 'headerPhoto'", ParseImageViewCircle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before any clearing makes a repeated unbind throw instead of clearing
    // twice.
    ExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.experiencesContainer = null;
    target.addNewExperience = null;
    target.skipButton = null;
    target.buttonsContainer = null;
    target.profileButton = null;
    target.offersButton = null;
    target.header = null;
    target.headerPhoto = null;

    // The fragment's button fields are already null at this point, so the kept references are the
    // only way left to remove the listeners.
    viewTvExperienceAddNewExperience.setOnClickListener(null);
    viewTvExperienceAddNewExperience = null;
    viewTvExperienceSkip.setOnClickListener(null);
    viewTvExperienceSkip = null;
    viewCbExperienceProfileButton.setOnClickListener(null);
    viewCbExperienceProfileButton = null;
    viewTvExperienceOffersButton.setOnClickListener(null);
    viewTvExperienceOffersButton = null;
  }
}
