/*
 * Connects CustomDevOptions to its layout by looking up the four size TextViews and the more
 * button in a source view and assigning them to the target's fields. Button clicks are routed to
 * onMoreClick. unbind clears those fields and the click listener, and may run only once.
 */
package com.zenmetra.jobs.common.development;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomDevOptions_ViewBinding implements Unbinder {
    private CustomDevOptions target;

    private View btnMoreView;

    public CustomDevOptions_ViewBinding(CustomDevOptions target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    public CustomDevOptions_ViewBinding(final CustomDevOptions target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type; the quoted text names the
        // field in that error.
        target.tvWidthDp = Utils.findRequiredViewAsType(source, R.id.tv_width_dp, "field 'tvWidthDp'", TextView.class);
        target.tvHeightDp = Utils.findRequiredViewAsType(source, R.id.tv_height_dp, "field 'tvHeightDp'", TextView.class);
        target.tvWidthPx = Utils.findRequiredViewAsType(source, R.id.tv_width_px, "field 'tvWidthPx'", TextView.class);
        target.tvHeightPx = Utils.findRequiredViewAsType(source, R.id.tv_height_px, "field 'tvHeightPx'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_dev_more, "field 'btnMore' and method 'onMoreClick'");
        target.btnMore = Utils.castView(view, R.id.btn_dev_more, "field 'btnMore'", Button.class);
        btnMoreView = view;
        // The debouncing listener ignores clicks that arrive in quick succession before passing
        // one on to onMoreClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomDevOptions target = this.target;
        // A second call throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWidthDp = null;
        target.tvHeightDp = null;
        target.tvWidthPx = null;
        target.tvHeightPx = null;
        target.btnMore = null;

        // The button reference is kept only so its listener can be removed here.
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
