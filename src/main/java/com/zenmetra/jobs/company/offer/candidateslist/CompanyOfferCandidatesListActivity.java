/*
 * Screen that lists the candidates who applied to one offer. The offer arrives as the "offer"
 * Parcelable extra during initialize. Each onResume asks the presenter for that offer's
 * candidates, and the presenter calls back showCandidates. That call sets the result count as the
 * toolbar subtitle and builds a fresh adapter with the offer header above the candidate rows. Row
 * taps open the candidate profile screen, and the info icon shows a snackbar that is hidden again
 * after three seconds.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferActivity;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.SimpleDividerItemDecoration;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferCandidatesListActivity extends BaseActivity implements
        CompanyOfferCandidatesListView,
        CompanyOfferCandidatesListAdapter.Listener {

    /**
     * Filled by the view binder from R.id.rv_company_offer_candidates_list; it is package-visible
     * rather than private because the binder assigns it directly.
     */
    @BindView(R.id.rv_company_offer_candidates_list)
    RecyclerView mRecyclerView;

    private ProgressDialog progressDialog;
    private CompanyOfferCandidatesListPresenter presenter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    /**
     * Set only from the "offer" extra; later used both for the fetch id and for the adapter's
     * header row.
     */
    private Offer mOffer;

    //  Initialization  -----------------------------------------------------------------------------------------------

    @Override
    protected void initialize() {
        super.initialize();
        getExtras();
        // presenter
        presenter = new CompanyOfferCandidatesListPresenterImpl(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    //  ActivityInterface  --------------------------------------------------------------------------------------------

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_company_offer_candidates_list;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    //  CompanyOfferCandidatesListView  -------------------------------------------------------------------------------

    @Override
    public void showCandidates(List<ParseObject> candidatesList) {
        setupSubtitle(candidatesList.size());
        setupRecyclerView(candidatesList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from a candidate profile reloads the list;
        // mOffer must have been supplied through the "offer" extra because its id is read here.
        presenter.getCandidates(mOffer.getObjectId());
    }

    //  BaseView  -----------------------------------------------------------------------------------------------------

    @Override
    public void showProgressDialog(@NonNull String message) {
        // Creates a dialog only when none is showing, so overlapping load requests do not stack
        // dialogs; the last argument makes it indeterminate.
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

    @Override
    public Context context() {
        return this;
    }

    //  Private  ------------------------------------------------------------------------------------------------------

    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("offer")) {
                mOffer = extras.getParcelable("offer");
            }
        }
    }

    private void setupSubtitle(int numResults) {
        // Picks the plural form for the count and substitutes the count into it, e.g. 1 selects
        // the singular form and 3 the plural form with 3 inserted.
        getSupportActionBar().setSubtitle(getResources().getQuantityString(R.plurals.result, numResults, numResults));
    }

    /**
     * Runs on every showCandidates call, replacing the layout manager and adapter with new ones
     * over the latest list.
     */
    private void setupRecyclerView(List<ParseObject> candidatesList) {
        // Layout
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Adapter
        mAdapter = new CompanyOfferCandidatesListAdapter(this, mOffer, candidatesList, this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClickItem(int position) {
        Intent i = new Intent(this, ProfileCandidateOfferActivity.class);
        // Adapter positions include the header at 0, so subtracting 1 gives the candidate's index
        // in the list; e.g. tapping the first candidate row (position 1) sends 0.
        i.putExtra("candidatePositionExtra", position - 1);
        i.putExtra("listType", CompanyOffersTab1Adapter.ListType.PENDING_BY_OFFER);
        startActivity(i);
    }

    @Override
    public void onClickInfo() {
        View rootView = findViewById(R.id.root_view);
        int message = R.string.freeze_weekend_holiday_message;
        int backgroundColor = ContextCompat.getColor(this, R.color.company_candidates_snackBar_bakcground);
        int textColor = ContextCompat.getColor(this, R.color.white);
        UIUtils.showSnackbarMessage(rootView, message, backgroundColor, textColor);


        // A Handler created here on the UI thread posts to that thread's looper, so hideSnackBar
        // runs there 3000 ms after the snackbar is shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                UIUtils.hideSnackBar();
            }
        }, 3000);
    }

    @Override
    public void finishView() {
        // Drops the dialog reference so the next showProgressDialog call creates a new dialog.
        progressDialog = null;
    }

    public void showToastView(int duration, String message) {

    }
}
