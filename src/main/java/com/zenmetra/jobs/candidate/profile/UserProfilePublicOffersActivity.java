/*
 * Lists a user's public Activity rows, newest first, loading up to maxvisibleobjects (20) at a
 * time from Parse and appending each page to the adapter. prepareView wires the list, its adapter
 * over parselist and the two listeners, and loadData starts the first page. refreshFunction
 * restarts from an empty list through the same setUpQuery, which reads parselist's size to know
 * how many rows to skip.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's public activity on offers (the Activity rows of the user given as extra "userId"), a page
 * at a time, on the generic list layout; UserProfilePublicOffersRefreshListener (pull to refresh)
 * and UserProfilePublicOffersScrollListener (paging) are the list's listeners.
 */
public class UserProfilePublicOffersActivity extends BaseActivity {
    UserProfilePublicActivityAdapter adapter;
    int currentScrollState;
    int currentFirstVisibleItem;
    int currentVisibleItemCount;
    int preLast;
    /**
     * Page size: each query asks for at most this many rows.
     */
    int maxvisibleobjects = 20;
    /**
     * True from the start of a query until its callback runs, error or not.
     */
    boolean isloading;
    ListView timeline;
    ProgressBar progressbar2;
    private ProgressBar progressbar;
    /**
     * Shared with the adapter, which is built over it; setUpQuery uses its size as the skip.
     */
    private final List<ParseObject> parselist = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_list_generic;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        timeline = findViewById(R.id.list);
        progressbar = findViewById(R.id.progressbar);
        progressbar2 = findViewById(R.id.progressbar2);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.container);
        swipeRefreshLayout.setOnRefreshListener(new UserProfilePublicOffersRefreshListener(this, swipeRefreshLayout));
        timeline.setOnScrollListener(new UserProfilePublicOffersScrollListener(this, swipeRefreshLayout));
        adapter = new UserProfilePublicActivityAdapter(this, parselist);
        timeline.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        setUpQuery();
    }

    /** Starts the list again from the first page. */
    void refreshFunction() {
        parselist.clear();
        adapter.notifyDataSetChanged();
        // preLast is reset together with the list.
        preLast = 0;
        setUpQuery();
    }

    /** Loads the next page of the user's activity, the latest first. */
    void setUpQuery() {
        isloading = true;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Activity");
        query.whereEqualTo("user", ParseUser.createWithoutData(ParseUser.class, getIntent().getStringExtra("userId")));
        // include fetches the linked jobOffer and user objects with each row, so the adapter can
        // read them without another query.
        query.include("jobOffer");
        query.include("user");
        query.orderByDescending("createdAt");
        // With 40 rows held, the query skips 40 and asks for rows 41 to 60 of the newest-first
        // order.
        query.setSkip(parselist.size());
        query.setLimit(maxvisibleobjects);
        query.findInBackground((activities, e) -> {
            isloading = false;
            // Both progress bars are hidden and the padding cleared whether or not the query
            // failed.
            progressbar.setVisibility(View.GONE);
            progressbar2.setVisibility(View.GONE);
            timeline.setPadding(0, 0, 0, 0);
            // On an error nothing is added, and the rows already shown stay.
            if (e == null) {
                for (ParseObject activity : activities) {
                    adapter.add(activity);
                }
            }
        });
    }
}
