/*
 * Binds the company welcome fragment after the parent binder has done its own bindings. It wires
 * the signup button to onSignupClick through a debouncing listener, and it loads the three company
 * title strings from resources into the target's fields. Unbinding only delegates to the parent,
 * because nothing bound here needs to be cleared.
 */
package com.zenmetra.jobs.common.welcome;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class WelcomeFacebookCompanyFragment$$ViewBinder<T extends WelcomeFacebookCompanyFragment> extends WelcomeFacebookFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so that the inherited fields and listeners are in place before the
    // company-specific ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the button is absent, and the description string names the method
    // in that failure.
    view = finder.findRequiredView(source, R.id.btn_welcome_signup, "method 'onSignupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignupClick();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.title1 = res.getString(R.string.welcome_title_company_1);
    target.title2 = res.getString(R.string.welcome_title_company_2);
    target.title3 = res.getString(R.string.welcome_title_company_3);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
