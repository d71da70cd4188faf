/*
 * Shows the offers recommended to the user in a list and opens an offer's detail screen on tap.
 * The rows list is shared by the adapter and the click listener. loadData replaces the contents of
 * rows in place with the service's answer and notifies the adapter, and the click handler reads
 * rows by position. newInstance stores the channel id, local badge and from-push flag under
 * RecommendOffersActivity's keys.
 */
package com.zenmetra.jobs.common.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recommended-offers conversation: the support message, then the offers recommended to the user
 * (RecommendOffersService); an offer opens its detail.
 */
public class RecommendOffersFragment extends BaseFragment {

    /**
     * Always the same list object, because the adapter holds this reference; assigning a new list
     * would leave the adapter showing the old rows.
     */
    private final List<JSONObject> rows = new ArrayList<>();
    private RecommendOffersAdapter adapter;

    public static RecommendOffersFragment newInstance(String channelId, int localBadge, boolean fromPush) {
        RecommendOffersFragment fragment = new RecommendOffersFragment();
        Bundle arguments = new Bundle();
        arguments.putString(RecommendOffersActivity.EXTRA_CHANNEL_ID, channelId);
        arguments.putInt(RecommendOffersActivity.BUNDLE_CHAT_ACTIVITY_LOCAL_BADGE, localBadge);
        arguments.putBoolean(RecommendOffersActivity.EXTRA_FROM_PUSH, fromPush);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recommend_offers;
    }

    @Override
    protected void prepareView(View rootView) {
        ListView list = rootView.findViewById(R.id.list);
        adapter = new RecommendOffersAdapter(activity, rows);
        list.setAdapter(adapter);
        // The tapped position indexes rows directly and opens that row's offerId with the flag
        // true, marked with the fromRecommendOffers extra.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(CandidateOfferDetailActivity.Companion
                .createIntent(activity, rows.get(position).optString("offerId"), true).putExtra("fromRecommendOffers", true)));
    }

    @Override
    protected void loadData() {
        RecommendOffersService.getInstance().getRecommendOffers(new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                // Clearing first means a reload replaces the rows instead of appending duplicates.
                rows.clear();
                // The response must be a List of Maps; any other shape throws ClassCastException
                // here. Each map is wrapped as a JSONObject.
                for (Object row : (List<?>) response) {
                    rows.add(new JSONObject((Map<?, ?>) row));
                }
                // Uses the adapter created in prepareView, so the result must not arrive before
                // the view is prepared.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // Shows the toast only while the fragment is attached, because activity may no
                // longer be usable after it detaches.
                if (isAdded()) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
