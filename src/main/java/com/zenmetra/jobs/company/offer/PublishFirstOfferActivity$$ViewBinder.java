/*
 * Looks up the views of a PublishFirstOfferActivity by resource id, stores four of them in the
 * activity's fields, and connects the publish and skip buttons to the activity's click handlers.
 * bind must run before the activity reads those fields, and unbind sets them back to null
 * afterwards. Each button click passes through a debouncing listener before it reaches the target
 * method.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCountEditText;

public class PublishFirstOfferActivity$$ViewBinder<T extends PublishFirstOfferActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field or method that needs this view, for the error raised
        // when the view is absent from the layout.
        view = finder.findRequiredView(source, R.id.ccet_offer_title, "field 'ccetOfferTitle'");
        target.ccetOfferTitle = finder.castView(view, R.id.ccet_offer_title, "field 'ccetOfferTitle'");
        view = finder.findRequiredView(source, R.id.numchar, "field 'numCharsTextView'");
        target.numCharsTextView = finder.castView(view, R.id.numchar, "field 'numCharsTextView'");
        view = finder.findRequiredView(source, R.id.offertext, "field 'offertext'");
        target.offertext = finder.castView(view, R.id.offertext, "field 'offertext'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The two buttons are looked up only to attach listeners and are kept in no field, so
        // unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClickBtnPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnPublish();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClickSkip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSkip();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields assigned in bind are cleared; the click listeners stay attached to
        // their views.
        target.ccetOfferTitle = null;
        target.numCharsTextView = null;
        target.offertext = null;
        target.title = null;
    }
}
