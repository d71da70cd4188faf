/*
 * Shows candidate inscriptions as swipeable pages, one ProfileCandidateOfferFragment per page, for
 * either the pending or the preselected list. initialize reads the list type and starting page
 * from the intent extras. prepareView then builds the adapter over the matching list held by
 * CompanyOffersService and jumps to the starting page. When the last page is reached,
 * onLastItemLoaded shows a loading state and asks for more. Only the pending list fetches another
 * batch, which is appended to the adapter.
 */
package com.zenmetra.jobs.company.offer;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSwipeActivity;
import com.zenmetra.jobs.base.BaseSwipeAdapter;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferFragment;
import com.zenmetra.jobs.common.animations.transformers.DepthPageTransformer;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class CompanySwipeCandidatesActivity extends BaseSwipeActivity {

    /**
     * Returned by getNumItemsPerPage as the page size for loading more inscriptions.
     */
    private int NUM_INSCRIPTIONS_PER_PAGE = 30;

    private int initialPosition;
    private CompanyOffersTab1Adapter.ListType listType;

    @Override
    protected void initialize() {
        super.initialize();

        // Both extras are optional. Without candidatePositionExtra the start page stays 0, and
        // without listType the field stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("listType")) {
                listType = (CompanyOffersTab1Adapter.ListType) extras.getSerializable("listType");
            }
            if (extras.containsKey("candidatePositionExtra")) {
                initialPosition = extras.getInt("candidatePositionExtra", 0);
            }
        }
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Any type other than PENDING, including a null type, gets the preselection title. The
            // adapter below also picks the preselected list in that case.
            getSupportActionBar().setTitle(listType == CompanyOffersTab1Adapter.ListType.PENDING ? R.string.candidates : R.string.preselection);
        }

        // The adapter wraps the list returned by CompanyOffersService for the chosen type. Each
        // page's fragment gets only the type and position, not the object.
        swipeAdapter = new BaseSwipeAdapter(getSupportFragmentManager(),
                listType == CompanyOffersTab1Adapter.ListType.PENDING ? CompanyOffersService.getInstance().getPendingInscriptions() : CompanyOffersService.getInstance().getPreselectedInscriptions(),
                new BaseSwipeAdapter.ISwipeGetItemBehaviour() {
                    @Override
                    public Fragment getSwipeItem(ParseObject object, int position) {
                        return ProfileCandidateOfferFragment.newInstance(listType, position);
                    }
                });

        setSwipeAdapter();
        setPageTransformer(new DepthPageTransformer());

        // Runs after setSwipeAdapter, so the pager already has its adapter when it moves to the
        // start page.
        loadPage(initialPosition);
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
        // A null type matches neither branch, so nothing more is loaded.
        if (listType == CompanyOffersTab1Adapter.ListType.PENDING) {
            loadMorePendingInscriptions();
        } else if (listType == CompanyOffersTab1Adapter.ListType.PRESELECTED) {
            loadMorePreselectedInscriptions();
        }
    }

    private void loadMorePendingInscriptions() {
        CompanyOffersService.getInstance().getPendingInscriptionsForCompany(new FunctionCallback<List<ParseObject>>() {
            @Override
            public void done(final List<ParseObject> pendingInscriptions, ParseException e) {
                // A new batch is appended only on success with a non-null list and an existing
                // adapter. The loading state is hidden in every case, including errors.
                if (e == null && pendingInscriptions != null) {
                    if (swipeAdapter != null) {
                        swipeAdapter.addAll((ArrayList<ParseObject>)pendingInscriptions);
                        swipeAdapter.notifyDataSetChanged();
                    }
                }
                hideLoading();
            }
        }, false, this);
    }

    private void loadMorePreselectedInscriptions() {
        // Preselected inscriptions are not loaded on demand.
    }

    @Override
    protected void onLastItemLoaded() {
        super.onLastItemLoaded();
        showLoading();
        loadDataOnDemand();
    }

    @Override
    protected boolean hasLoadMoreCapability() {
        // Tells the base class this screen supports loading more pages.
        return true;
    }

    @Override
    protected int getNumItemsPerPage() {
        return NUM_INSCRIPTIONS_PER_PAGE;
    }
}
