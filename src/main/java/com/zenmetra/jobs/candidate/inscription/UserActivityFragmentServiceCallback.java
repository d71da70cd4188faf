/*
 * Receives the activity list for UserActivityFragment and updates its views, but only while the
 * fragment is added to an activity. Results are appended to the fragment's parselist. A new
 * UserActivityAdapter is built over that list and stored in the fragment's static adapter field,
 * and each object id is recorded in listids.
 */
package com.zenmetra.jobs.candidate.inscription;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.parse.ParseObject;

import java.util.List;

class UserActivityFragmentServiceCallback implements ServiceCallback {

    final UserActivityFragment fragment;
    final ProgressBar spinnerhome;
    final ListView timeline;

    UserActivityFragmentServiceCallback(final UserActivityFragment fragment,
                                        final ProgressBar spinnerhome,
                                        final ListView timeline) {
        this.fragment = fragment;
        this.spinnerhome = spinnerhome;
        this.timeline = timeline;
    }

    @Override
    public void onServiceResult(final Object response) {
        if (fragment.getActivity() != null
                && fragment.isAdded()) {
            final List<ParseObject> offers = ( List<ParseObject>) response;
            spinnerhome.setVisibility(View.GONE);

            // An empty result shows the empty view but leaves any list already shown in place.
            if (offers.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText(fragment.getString(R.string.empty_activity_text));
                fragment.emptyView.setImage(R.drawable.empty_worky);
            } else {
                fragment.emptyView.setVisibility(View.GONE);

                // This appends rather than replaces, so two calls without clearing parselist show
                // both batches, and listids grows the same way.
                fragment.parselist.addAll(offers);
                UserActivityFragment.adapter = new UserActivityAdapter(fragment.getActivity(), fragment.parselist);
                timeline.setAdapter(UserActivityFragment.adapter);

                for (ParseObject joboffer : offers) {
                    fragment.listids.add(joboffer.getObjectId());
                }
            }
        }
    }

    @Override
    public void onServiceError(final int errorCode, final String message) {

        if (fragment.getActivity() != null
                && fragment.isAdded()) {
            spinnerhome.setVisibility(View.GONE);
            // A null or empty message skips the toast, so the only visible change is the hidden
            // spinner.
            if(!TextUtils.isEmpty(message)) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
