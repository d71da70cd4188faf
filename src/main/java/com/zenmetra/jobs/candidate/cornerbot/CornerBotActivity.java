/*
 * Hosts the CornerBot chat screen: it reads the optional starting bot message and related id from
 * the launching intent's extras and hands them to a new CornerBotFragment, then turns on the up
 * arrow and sets the action bar title from the same extras.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;

public class CornerBotActivity extends BaseFragmentActivity {

    public static final String BUNDLE_KEY_TITLE = "title";

    @Override
    protected BaseFragment getInitialFragment() {
        // Both values stay null when the intent has no extras; the fragment then stores nothing in
        // its arguments and never calls initPresenterData.
        CJCornerBotMessage message = null;
        String relatedWithId = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            message = bundle.getParcelable(CornerBotFragment.BUNDLE_KEY_CJ_MESSAGE);
            relatedWithId =  bundle.getString(CornerBotFragment.BUNDLE_KEY_RELATED_ID);
        }
        return CornerBotFragment.newInstance(message, relatedWithId);
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            String title = null;
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                title = bundle.getString(BUNDLE_KEY_TITLE);
            }
            if (title == null) title = "";
            actionBar.setTitle(title);
        }
    }
}
