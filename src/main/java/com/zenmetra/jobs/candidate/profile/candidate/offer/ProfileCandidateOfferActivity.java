package com.zenmetra.jobs.candidate.profile.candidate.offer;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;

/**
 * Hosts the candidate profile screen for an offer and passes its launch extras straight on to the
 * fragment as arguments.
 */
public class ProfileCandidateOfferActivity extends BaseFragmentActivity {

    public static int CODE_CANDIDATE_SELECTED = 1111;

    private CompanyOffersTab1Adapter.ListType listType; //received as activity extra
    private int candidatePosition; //received as activity extra


    @Override
    protected void initialize() {
        super.initialize();

        //get extras
        if(getIntent().hasExtra("listType"))
            listType = (CompanyOffersTab1Adapter.ListType)getIntent().getSerializableExtra("listType");
        // A missing position becomes -1, the same default getIntExtra uses, so the fragment always
        // gets a position even when none was sent.
        if(getIntent().hasExtra("candidatePositionExtra"))
            candidatePosition = getIntent().getIntExtra("candidatePositionExtra", -1);
        else
            candidatePosition = -1;

    }

    /**
     * Called to perform all initializations that involve the laid out and the existing view.
     */
    @Override
    protected void prepareView() {
        super.prepareView();
        ActionBar actionBar = this.getSupportActionBar();
        if( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called to return the initial base fragment.
     *
     * @return the initial fragment.
     */
    @Override
    protected BaseFragment getInitialFragment() {

        Bundle bundle;
        bundle = new Bundle();
        // Keys match the intent extras, so the fragment reads the same names the activity
        // received; listType may be null if the extra was absent.
        bundle.putSerializable("listType", this.listType);
        bundle.putInt("candidatePositionExtra", this.candidatePosition);

        BaseFragment baseFragment = new ProfileCandidateOfferFragment();
        baseFragment.setArguments(bundle);

        return baseFragment;
    }
}
