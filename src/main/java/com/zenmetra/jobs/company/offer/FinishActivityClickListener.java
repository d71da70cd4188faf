/*
 * Click listener that finishes the PublishFirstOffer3Activity given to its constructor whenever
 * the view is tapped.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

    final PublishFirstOffer3Activity activity;

    FinishActivityClickListener(PublishFirstOffer3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
