/*
 * Screen listing the candidates preselected for one offer. The offer arrives as a parcelable
 * intent extra, and the presenter loads that offer's preselected records. The result is shown as a
 * count in the subtitle plus a list whose first row is the offer header. Tapping a candidate row
 * opens a candidate profile screen with the list index and the preselected list type.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferActivity;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.view.SimpleDividerItemDecoration;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferPreselectedListActivity extends BaseActivity implements CompanyOfferPreselectedListView, CompanyOfferPreselectedListAdapter.Listener {
    private CompanyOfferPreselectedListPresenter presenter;
    /*
     * Activity Vars
     */
    private ProgressDialog progressDialog;
    private Offer mOffer;

    @BindView(R.id.rv_company_offer_preselected_list)
    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    /*
     * Activity lifecycle methods
     */
    @Override
    protected void initialize() {
        super.initialize();
        // getExtras fills mOffer from the "offer" extra, and loadData later reads the offer's
        // object id from it.
        getExtras();
        presenter = new CompanyOfferPreselectedListPresenterImpl(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the preselected list for the current offer; the presenter answers through
        // showPreselected and the dialog methods.
        presenter.getPreselected(mOffer.getObjectId());
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_company_offer_preselected_list;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    /*
     * View methods
     */
    @Override
    public void showPreselected(List<ParseObject> preselectedList) {
        setupSubtitle(preselectedList.size());
        setupRecyclerView(preselectedList);
    }

    @Override
    public void showProgressDialog(@NonNull String message) {
        // A new dialog opens only when none exists or the previous one is no longer showing, so
        // repeated calls don't stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", message, true);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToastView(int duration, String message) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void finishView() {
        progressDialog = null;
    }

    /*
     * Private methods
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("offer")) {
            mOffer = extras.getParcelable("offer");
        }
    }

    private void setupSubtitle(int numResults) {
        // numResults picks the plural form and also fills the format argument, so 3 results select
        // the quantity-3 form and insert 3.
        getSupportActionBar().setSubtitle(getResources().getQuantityString(R.plurals.result, numResults, numResults));
    }

    private void setupRecyclerView(List<ParseObject> preselectedList) {
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets the offer for its header row and this activity as its click listener.
        mAdapter = new CompanyOfferPreselectedListAdapter(this, mOffer, preselectedList, this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClickItem(int position) {
        Intent i = new Intent(this, ProfileCandidateOfferActivity.class);
        // Adapter positions count the header at 0, so tapping position 3 sends index 2 into the
        // preselected list.
        i.putExtra("candidatePositionExtra", position - 1); // -1 because of offer header;
        i.putExtra("listType", CompanyOffersTab1Adapter.ListType.PRESELECTED);
        startActivity(i);
    }
}
