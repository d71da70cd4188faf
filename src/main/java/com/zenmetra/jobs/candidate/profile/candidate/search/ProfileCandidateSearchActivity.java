/*
 * Shows a candidate that a search found: name, place and picture, read from a static ParseObject
 * that setUser stores before the screen starts. prepareView fills the fields from it; with no
 * candidate set, the layout stays as inflated.
 */
package com.zenmetra.jobs.candidate.profile.candidate.search;

import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.common.utils.UserUtils;

/**
 * A candidate that the company's search found: picture, name and place. The search hands the candidate over with
 * setUser before it starts this screen.
 */
public class ProfileCandidateSearchActivity extends BaseFragmentActivity {

    /**
     * Static, so it outlives the activity and is shared by every instance; each setUser call
     * replaces it.
     */
    private static ParseObject user;

    public static void setUser(ParseObject candidate) {
        user = candidate;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_profile_candidate_search;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        if (user == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_candidate_name)).setText(UserUtils.getUserCompleteName(user));
        String place = user.getString("locationString");
        ((TextView) findViewById(R.id.tv_location_candidate)).setText(place != null ? place : getString(R.string.locationundefined));
        ParseFile picture = user.getParseFile("profilePic");
        // Without a profile picture no load starts, and the image view keeps what the layout gives
        // it.
        if (picture != null) {
            Picasso.with(this).load(picture.getUrl()).placeholder(R.drawable.ic_placeholder_profile_user)
                    .into((ImageView) findViewById(R.id.pivc_candidate));
        }
    }
}
