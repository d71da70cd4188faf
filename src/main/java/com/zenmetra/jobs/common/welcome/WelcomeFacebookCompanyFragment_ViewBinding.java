/*
 * The constructor finds the sign-up view, keeps it so it can be detached later, routes its click
 * to onSignupClick and loads three title strings into the target. unbind drops the target and the
 * button listener, so the binding keeps neither alive.
 */
package com.zenmetra.jobs.common.welcome;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvovik.components.library.buttons.CustomActionButton;
import com.zenmetra.jobs.R;

/**
 * Binds WelcomeFacebookCompanyFragment: the sign-up button's click (through the button's own
 * listener, as its inner background takes the taps) and the three titles.
 */
public class WelcomeFacebookCompanyFragment_ViewBinding implements Unbinder {
  private WelcomeFacebookCompanyFragment target;
  /**
   * Kept only so unbind can clear its listener.
   */
  private View viewBtnWelcomeSignup;

  @UiThread
  public WelcomeFacebookCompanyFragment_ViewBinding(final WelcomeFacebookCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names what needed it.
    view = Utils.findRequiredView(source, R.id.btn_welcome_signup, "method 'onSignupClick'");
    viewBtnWelcomeSignup = view;
    ((CustomActionButton) view).setOnButtonClickedListener(target::onSignupClick);

    Resources res = source.getContext().getResources();
    // The titles are read once, at bind time, from the source view's resources.
    target.title1 = res.getString(R.string.welcome_title_company_1);
    target.title2 = res.getString(R.string.welcome_title_company_2);
    target.title3 = res.getString(R.string.welcome_title_company_3);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CustomActionButton) viewBtnWelcomeSignup).setOnButtonClickedListener(null);
    viewBtnWelcomeSignup = null;
  }
}
