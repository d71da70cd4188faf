/*
 * Loads the current user's Activity rows from Parse in the background. The rows, or the error code
 * and message, go to a service callback that also holds the spinner and the list view.
 * Pull-to-refresh and item clicks go to listener objects built with this fragment.
 */
package com.zenmetra.jobs.candidate.inscription;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.view.CustomEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The old activity timeline: the logged-in candidate's Activity rows (the backend writes one on each
 * application), the latest first, on the generic list layout.
 */
public class UserActivityFragment extends BaseFragment {
    /**
     * Static, so one adapter is shared by every instance of this fragment.
     */
    static UserActivityAdapter adapter;
    CustomEmptyView emptyView;
    List<ParseObject> parselist = new ArrayList<>();
    List<String> listids = new ArrayList<>();
    private ProgressBar spinnerhome;
    private ListView timeline;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_list_generic;
    }

    @Override
    protected void prepareView(View rootView) {
        emptyView = rootView.findViewById(R.id.custom_empty_view);
        spinnerhome = rootView.findViewById(R.id.progressbar);
        timeline = rootView.findViewById(R.id.list);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.container);
        swipeRefreshLayout.setOnRefreshListener(new UserActivityFragmentRefreshListener(this, swipeRefreshLayout));
        timeline.setOnItemClickListener(new UserActivityFragmentItemClickListener(this));
    }

    @Override
    protected void loadData() {
        final UserActivityFragmentServiceCallback callback = new UserActivityFragmentServiceCallback(this, spinnerhome, timeline);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Activity");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        // Fetches each row's job offer and its company in the same query, so rows can show them
        // without further requests.
        query.include("jobOffer.fromCompany");
        query.orderByDescending("createdAt");
        query.findInBackground((activities, e) -> {
            if (e == null) {
                callback.onServiceResult(activities);
            } else {
                // On failure the callback gets the Parse error's code and message rather than the
                // exception.
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        });
    }

    /** Starts the list again from the first row. */
    void refreshFunction() {
        // Both lists are emptied and the spinner is shown again before reloading, until the
        // callback handles the new result.
        parselist.clear();
        listids.clear();
        spinnerhome.setVisibility(View.VISIBLE);
        loadData();
    }
}
