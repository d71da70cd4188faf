/*
 * Handles pull-to-refresh by calling the fragment's refreshFunction, then stops the spinner and
 * disables further pulls. Nothing in this class turns refreshing back on.
 */
package com.zenmetra.jobs.candidate.inscription;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UserActivityFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final UserActivityFragment fragment;
    final SwipeRefreshLayout swipeRefreshLayout;

    UserActivityFragmentRefreshListener(final UserActivityFragment fragment,
                                        final SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = fragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        fragment.refreshFunction();
        // This runs as soon as refreshFunction returns, not when any reload it starts finishes.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
    }
}
