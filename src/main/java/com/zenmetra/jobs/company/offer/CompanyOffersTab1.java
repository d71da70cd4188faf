/*
 * Lists a company's pending inscriptions a page at a time. loadData and a pull ask the service for
 * the first page, and reaching the last row asks for the next page only while the previous page
 * came back full. The adapter is built on the service's pending-inscriptions list, so done only
 * notifies it and updates the empty text. isLoading lets one request run at a time, and a tapped
 * row opens the candidate's page by the row's position.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferActivity;

import java.util.List;

/**
 * The older company home's first tab: the pending inscriptions of the company's offers, a page at a time (the next
 * when the last row shows, the first again on a pull); a tapped row opens the candidate's page.
 */
public class CompanyOffersTab1 extends BaseFragment implements IOnMultiselectionStateChanged, FunctionCallback<List<ParseObject>>,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private final CompanyOffersService companyOffersService = CompanyOffersService.getInstance();
    private CompanyOffersTab1Adapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar spinnerHome;
    private TextView textEmptyList;
    /**
     * Set while a request is out, so repeated scroll events at the bottom, or a pull during a
     * load, start no second request.
     */
    private boolean isLoading;
    /**
     * True only when the last page came back full; a short page stops paging until the next
     * refresh.
     */
    private boolean morePages;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_offerstab1_company;
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.container);
        spinnerHome = (ProgressBar) rootView.findViewById(R.id.progressbar);
        textEmptyList = (TextView) rootView.findViewById(R.id.textemptylist);
        ListView timeline = (ListView) rootView.findViewById(R.id.list);
        // The adapter is given the service's pending-inscriptions list; done adds nothing to that
        // list itself and only notifies the adapter.
        adapter = new CompanyOffersTab1Adapter(getActivity(), companyOffersService.getPendingInscriptions(),
                CompanyOffersTab1Adapter.ListType.PENDING);
        timeline.setAdapter(adapter);
        timeline.setOnScrollListener(this);
        timeline.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        spinnerHome.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        super.loadData();
        load(true);
    }

    private void load(boolean refresh) {
        if (!isLoading) {
            isLoading = true;
            companyOffersService.getPendingInscriptionsForCompany(this, refresh, getContext());
        }
    }

    @Override
    public void done(List<ParseObject> page, ParseException e) {
        // Cleared before the isAdded check, so a reply that arrives after the tab has left does
        // not block later loads.
        isLoading = false;
        if (!isAdded()) {
            return;
        }
        spinnerHome.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // On an error the spinners stop, but morePages, the rows and the empty text stay as they
        // were.
        if (e == null) {
            // A page exactly INSCRIPTIONS_PAGE_SIZE long may have more behind it; a shorter page
            // is the last one.
            morePages = page.size() == CompanyOffersService.INSCRIPTIONS_PAGE_SIZE;
            adapter.notifyDataSetChanged();
            textEmptyList.setText(R.string.nocandidatetab1);
            textEmptyList.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible, for example first 10, visible 5, total 15;
        // totalItemCount > 0 keeps an empty list (0 + 0 == 0) from asking for a next page.
        if (morePages && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            load(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ProfileCandidateOfferActivity.class);
        intent.putExtra("activityToTrack", getString(R.string.companycandidates));
        // Only the row's position and the list type are put in the extras, not the row itself.
        intent.putExtra("candidatePositionExtra", position);
        intent.putExtra("listType", CompanyOffersTab1Adapter.ListType.PENDING);
        startActivity(intent);
    }

    /** The list goes with its view: its countdown timer stops. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.stopUpdateTimer();
    }

    /** The home left this tab: no row stays selected. */
    @Override
    public void onMultiselectionDisabled() {
        // The guard is needed because the adapter is only set in prepareView.
        if (adapter != null) {
            adapter.setEditionStatus(false);
            adapter.clearSelectedCandidates();
            adapter.notifyDataSetChanged();
        }
    }
}
