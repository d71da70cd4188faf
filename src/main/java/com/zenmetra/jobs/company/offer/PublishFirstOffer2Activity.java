package com.zenmetra.jobs.company.offer;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

/**
 * The first offer's tutorial, step 2: the offer's picture (PublishFirstOffer2Fragment, with this screen's extras:
 * offerId, title, description, locationGpLatitude/Longitude, locationString).
 */
public class PublishFirstOffer2Activity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getInitialFragment() {
        return new PublishFirstOffer2Fragment();
    }
}
