/*
 * Hosts a fragment built from the launch intent and reports this screen's lifecycle to
 * BadgesManager. getInitialFragment reads a channel id, a local badge value (default -1) and a
 * from-push flag (default false) from the extras and hands them to
 * RecommendOffersFragment.newInstance. Each lifecycle callback then sends a two-element array of
 * channel id and state: "foreground" on create and resume, "background" on pause and "undefined"
 * on destroy.
 */
package com.zenmetra.jobs.common.recommend;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.common.badges.BadgesManager;

/**
 * Activity showing a list of recommended offers to the user
 */
public class RecommendOffersActivity extends BaseFragmentActivity {

    public final static String EXTRA_CHANNEL_ID = "recomOffActChannelId";
    public static final String BUNDLE_CHAT_ACTIVITY_LOCAL_BADGE = "bundleReadEventRO";
    public static final String EXTRA_FROM_PUSH = "recomOffActFromPush";

    /**
     * Assigned only in getInitialFragment and null until then; every lifecycle callback reports an
     * empty string in place of a null id.
     */
    private String channelId;

    @Override
    protected BaseFragment getInitialFragment() {
        channelId = getStringExtra(EXTRA_CHANNEL_ID, null);
        int localBadge = getIntExtra(BUNDLE_CHAT_ACTIVITY_LOCAL_BADGE,-1);
        boolean fromPush = getBooleanExtra(EXTRA_FROM_PUSH, false);
        return RecommendOffersFragment.newInstance(channelId, localBadge,fromPush);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the id reported is whatever getInitialFragment has stored
        // by this point.
        BadgesManager.getInstance().setChatActivityState(new String[]{channelId!=null ? channelId : "", "foreground"});
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgesManager.getInstance().setChatActivityState(new String[]{channelId!=null ? channelId : "", "foreground"});
    }

    @Override
    protected void onPause() {
        super.onPause();
        BadgesManager.getInstance().setChatActivityState(new String[]{channelId!=null ? channelId : "", "background"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BadgesManager.getInstance().setChatActivityState(new String[]{channelId!=null ? channelId : "", "undefined"});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default back handling, so the activity is ended here whatever that
        // handling did.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button closes the activity, yet the item still goes on to the superclass,
            // whose return value is passed back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
