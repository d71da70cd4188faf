/*
 * Wires a PhoneVerificationFragment to its inflated layout. bind finds the description, subtitle
 * and verify button by id, failing if any is absent, routes button taps to onClickButton, and
 * loads the orange color and both subtitle strings from resources. unbind clears only the three
 * view fields and leaves the resource values in place.
 */
package com.zenmetra.jobs.company.phoneverification;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;

public class PhoneVerificationFragment$$ViewBinder<T extends PhoneVerificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.digits_description, "field 'description'");
    target.description = finder.castView(view, R.id.digits_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.digits_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.digits_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.digits_verify_button, "field 'button' and method 'onClickButton'");
    target.button = finder.castView(view, R.id.digits_verify_button, "field 'button'");
    // Taps go through a debouncing listener, which ignores repeat clicks fired in quick succession
    // so a double press does not call onClickButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickButton();
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.orangeColor = res.getColor(R.color.logo_orange);
    target.subtitle1 = res.getString(R.string.verify_phone_number_subtitle_1);
    target.subtitle2 = res.getString(R.string.verify_phone_number_subtitle_2);
  }

  @Override public void unbind(T target) {
    target.description = null;
    target.subtitle = null;
    target.button = null;
  }
}
