/*
 * Hosts the offer detail screen. It reads the launch extras, passes them to
 * UserDetailOfferFragment as its initial fragment, and shows an up button in the action bar.
 */
package com.zenmetra.jobs.candidate.offer;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

/**
 * <p/>
 *
 * This class represents the detail of the job offer screen.
 */

public class UserDetailOfferActivity extends BaseFragmentActivity {


    /**
     * Default Constructor
     */
    public UserDetailOfferActivity() {
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // Missing extras default to position 0 and false flags; offerId is the key the
        // notifications presenter sets when opening this screen.
        int initialPosition = getIntExtra("offerPositionExtra", 0);
        String offerId = getStringExtra("offerId");
        boolean disableProfileNavigation = getBooleanExtra("offerDetailDisableProfileNavigation", false);
        boolean comesFromRecommendOffers = getBooleanExtra("fromRecommendOffers", false);
        String inscriptionId = getStringExtra("inscriptionId");
        return UserDetailOfferFragment.newInstance(initialPosition, offerId,
                disableProfileNavigation, comesFromRecommendOffers, inscriptionId);
    }


    @Override
    protected void prepareView() {
        super.prepareView();
        // Sets the back button in the action bar
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
