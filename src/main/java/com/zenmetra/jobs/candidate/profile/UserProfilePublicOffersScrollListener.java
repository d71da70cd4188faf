/*
 * Watches the offers list to drive paging and to gate pull-to-refresh, keeping its state in the
 * activity's fields so the activity and both listeners share it. onScroll records the visible
 * range and, once the last row shows, starts one more query through setUpQuery;
 * onScrollStateChanged records the scroll state and then decides whether refresh may be used.
 */
package com.zenmetra.jobs.candidate.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class UserProfilePublicOffersScrollListener implements AbsListView.OnScrollListener {
    final UserProfilePublicOffersActivity activity;
    final SwipeRefreshLayout swipeRefreshLayout;

    UserProfilePublicOffersScrollListener(UserProfilePublicOffersActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.activity.currentScrollState = scrollState;
        isScrollCompleted();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.currentFirstVisibleItem = firstVisibleItem;
        this.activity.currentVisibleItemCount = visibleItemCount;
        // lastItem is one past the last visible index: first 10 with 5 visible gives 15, which
        // equals a total of 15 at the bottom.
        int lastItem = firstVisibleItem + visibleItemCount;
        // preLast stops a second load for the same end, the count check needs at least
        // maxvisibleobjects items loaded, and isloading blocks a query while one is running.
        if ((lastItem == totalItemCount) &&
                (this.activity.preLast != lastItem) && (this.activity.adapter.getCount() >= this.activity.maxvisibleobjects) && (!this.activity.isloading)) {
            this.activity.timeline.setPadding(0, 0, 0, 100);
            this.activity.progressbar2.setVisibility(View.VISIBLE);
            Log.v("", "offers adapter count in fragment, in onscroll: " + this.activity.adapter.getCount());
            this.activity.isloading = true;
            this.activity.setUpQuery();
            this.activity.preLast = lastItem;
        }
    }

    private void isScrollCompleted() {
        // Runs only while the list is idle and at least one item is visible.
        if ((this.activity.currentVisibleItemCount > 0) && (this.activity.currentScrollState == SCROLL_STATE_IDLE)) {
            // A first child top of zero or more means the list is scrolled fully to its top.
            if ((this.activity.currentFirstVisibleItem == 0) && (this.activity.timeline.getChildAt(0).getTop() >= 0)) {
                this.swipeRefreshLayout.setEnabled(true);
            } else {
                this.swipeRefreshLayout.setEnabled(false);
            }
        }
    }
}
