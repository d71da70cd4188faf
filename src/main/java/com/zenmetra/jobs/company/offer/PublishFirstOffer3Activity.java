package com.zenmetra.jobs.company.offer;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;

/**
 * The first offer's tutorial, step 3 and last, over the main screen: what comes next; its button closes it. The
 * extra "fromWhichActivity" says which step led here.
 */
public class PublishFirstOffer3Activity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_firstoffer3;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        findViewById(R.id.btn_publish_firstoffer3_finish).setOnClickListener(new FinishActivityClickListener(this));
    }
}
