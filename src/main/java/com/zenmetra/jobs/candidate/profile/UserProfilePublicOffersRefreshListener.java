/*
 * Handles the pull-to-refresh gesture on the offers screen by asking the activity to reload
 * through refreshFunction, then hides the spinner and disables the gesture.
 */
package com.zenmetra.jobs.candidate.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UserProfilePublicOffersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserProfilePublicOffersActivity activity;
    final SwipeRefreshLayout swipeRefreshLayout;

    UserProfilePublicOffersRefreshListener(UserProfilePublicOffersActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshFunction();
        this.swipeRefreshLayout.setRefreshing(false);
        // The gesture stays off until the scroll listener turns it back on once the list is idle
        // at its top.
        this.swipeRefreshLayout.setEnabled(false);
    }
}
