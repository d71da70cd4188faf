package com.zenmetra.jobs.base;

import android.os.Bundle;

import com.zenmetra.jobs.R;

/**
 * An activity that shows one fragment, its initial fragment, in the container of activity_frame.
 * The fragment gets the intent's extras as arguments when it brings none of its own.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BaseFragment fragment = getInitialFragment();
            if (fragment != null) {
                if (fragment.getArguments() == null) {
                    fragment.setArguments(getIntent().getExtras());
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, fragment.getFragmentTag())
                        .commit();
            }
        }
    }
}
