package com.zenmetra.jobs.base;

import com.zenmetra.jobs.R;

/**
 * An activity that shows one fragment, its initial fragment, in the container of activity_frame.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_frame;
    }
}
