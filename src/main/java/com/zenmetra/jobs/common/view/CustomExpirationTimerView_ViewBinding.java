/*
 * Connects CustomExpirationTimerView's annotated fields to views found under a source view and
 * wires the more-info icon's click to onMoreInfoClicked. Construction fills all six fields and
 * sets the click listener. unbind nulls them again, clears that listener and can run only once.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomExpirationTimerView_ViewBinding implements Unbinder {
    private CustomExpirationTimerView target;

    /**
     * Keeps the more-info view so unbind can remove its click listener after the target's fields
     * are cleared.
     */
    private View view2131297137;

    public CustomExpirationTimerView_ViewBinding(CustomExpirationTimerView target) {
        // Uses the view itself as the root that the bound views are looked up under.
        this(target, target);
    }

    public CustomExpirationTimerView_ViewBinding(final CustomExpirationTimerView target, View source) {
        this.target = target;

        View view;
        target.status = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'status'", TextView.class);
        target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeleft, "field 'timeLeft'", TextView.class);
        target.timerview = Utils.findRequiredView(source, R.id.timerview, "field 'timerview'");
        target.timergrayview = Utils.findRequiredView(source, R.id.timergrayview, "field 'timergrayview'");
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing under source.
        view = Utils.findRequiredView(source, R.id.iv_more_info, "field 'moreInfo' and method 'onMoreInfoClicked'");
        target.moreInfo = view;
        view2131297137 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // produce a single onMoreInfoClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMoreInfoClicked();
            }
        });
        target.countdownContainer = Utils.findRequiredViewAsType(source, R.id.countdown_timer_container, "field 'countdownContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CustomExpirationTimerView target = this.target;
        // A second unbind throws because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status = null;
        target.timeLeft = null;
        target.timerview = null;
        target.timergrayview = null;
        target.moreInfo = null;
        target.countdownContainer = null;

        view2131297137.setOnClickListener(null);
        view2131297137 = null;
    }
}
