/*
 * Connects PhoneVerificationFragment to its layout. The constructor looks up the description,
 * subtitle and verify button in the source view and assigns them to the fragment's fields. It
 * routes button clicks to onClickButton and copies one colour and two strings from resources.
 * unbind reverses the view part and can run only once per binding.
 */
package com.zenmetra.jobs.company.phoneverification;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

/**
 * Binds the description, subtitle and button into PhoneVerificationFragment, with its colour and strings, and sends
 * the button's clicks to onClickButton.
 */
public class PhoneVerificationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PhoneVerificationFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View buttonView;

    public PhoneVerificationFragment_ViewBinding(final PhoneVerificationFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout without this id or with a different view type fails here
        // at bind time.
        target.description = Utils.findRequiredViewAsType(source, R.id.digits_description, "field 'description'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.digits_subtitle, "field 'subtitle'", TextView.class);
        View view;
        // A single lookup serves both the field and the click handler, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.digits_verify_button, "field 'button' and method 'onClickButton'");
        target.button = Utils.castView(view, R.id.digits_verify_button, "field 'button'", Button.class);
        buttonView = view;
        // The debouncing listener drops rapid repeated taps, so onClickButton does not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton();
            }
        });

        // Resource values are read once at bind time and are not cleared by unbind, since they
        // hold no views.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.orangeColor = ContextCompat.getColor(context, R.color.logo_orange);
        target.subtitle1 = res.getString(R.string.verify_phone_number_subtitle_1);
        target.subtitle2 = res.getString(R.string.verify_phone_number_subtitle_2);
    }

    @Override
    public void unbind() {
        PhoneVerificationFragment target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.subtitle = null;
        target.button = null;

        // Detaching the listener stops the button from calling back into a fragment that has been
        // unbound.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
