/*
 * Shows the current company user's job offers in a list. The list reloads when the fragment
 * resumes and on pull to refresh, and it pages in more rows when the last row scrolls into view.
 * Each load goes through loadDataOnDemand to CompanyOffersService, which reports back through
 * done. The adapter reads the list that the service's getOfferObjects returns, so done only has to
 * notify it. isLoading is set before a request and cleared in done, so refresh and paging don't
 * start a second request while one is pending. Pull to refresh is enabled only while the list
 * rests at its top.
 */
package com.zenmetra.jobs.company.offer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOffersHomeFragment extends BaseFragment implements FunctionCallback<List<ParseObject>>, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {


    private static final String TAG = CompanyOffersHomeFragment.class.getSimpleName();
    private CompanyOffersHomeAdapter adapter;
    @BindView(R.id.container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbar)
    ProgressBar spinnerHome;
    @BindView(R.id.progressbar2)
    ProgressBar progressBar2;
    @BindView(R.id.list)
    ListView timeline;
    @BindView(R.id.emptyView)
    CustomEmptyView customEmptyView;
    /**
     * True from the start of a request until done runs; refreshFunction and onScroll do nothing
     * while it is set.
     */
    private boolean isLoading = false;
    private int currentFirstVisibleItem;
    private int currentVisibleItemCount;
    private int currentScrollState;
    /**
     * Last-visible count that started a page load; refreshFunction resets it to 0 so paging can
     * fire again on the reloaded list.
     */
    private int preLast;
    /**
     * Passed to the service as its refresh flag; refreshFunction sets it and only a successful
     * done clears it.
     */
    private boolean isRefreshing = false;
    private CompanyOffersService companyOffersService;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_company_offers_home;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        companyOffersService = CompanyOffersService.getInstance();
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
        getOffersForCompany();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFunction();
    }

    private void getOffersForCompany() {
        // refreshFunction and onScroll have already set the flag; this line sets it for any other
        // caller of loadDataOnDemand.
        if (!isLoading)
            isLoading = true;
        companyOffersService.getOffersForCurrentUser(this, isRefreshing, getContext());
    }


    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        // Stays off until isScrollCompleted finds the list idle at its top.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        timeline.setOnScrollListener(this);
        // Empties the service's offers before the adapter takes its list, so a new view starts
        // empty until the first reply.
        companyOffersService.clearLoadedOffers();
        adapter = new CompanyOffersHomeAdapter(getActivity(), companyOffersService.getOfferObjects());
        timeline.setAdapter(adapter);
    }


    public void refreshFunction() {
        if (!isLoading) {
            isLoading = true;
            isRefreshing = true;
            preLast = 0;
            loadDataOnDemand();
        }
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        // Cleared before the isAdded check, so a reply that arrives after the fragment has left
        // its activity still lets later loads start.
        isLoading = false;
        if (isAdded()) {
            if (e == null) {
                spinnerHome.setVisibility(View.GONE);
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                if (companyOffersService.getOfferObjects().isEmpty())
                    customEmptyView.setVisibility(View.VISIBLE);
                else
                    customEmptyView.setVisibility(View.GONE);
                // Puts back 16 dp of padding at the top and bottom, replacing the 100 px bottom
                // gap that onScroll makes for the paging spinner.
                int padding = Math.round(DeviceUtils.dpToPx(getContext(), 16f));
                timeline.setPadding(0, padding, 0, padding);
                progressBar2.setVisibility(View.GONE);
            } else {
                spinnerHome.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                int padding = Math.round(DeviceUtils.dpToPx(getContext(), 16f));
                timeline.setPadding(0, padding, 0, padding);
                progressBar2.setVisibility(View.GONE);
                // isRefreshing is not cleared on this path, so the next request still passes true
                // to the service.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshFunction();
        // Turned off at once; isScrollCompleted turns it back on when the list is idle at its top
        // again.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.currentScrollState = scrollState;
        isScrollCompleted();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.currentFirstVisibleItem = firstVisibleItem;
        this.currentVisibleItemCount = visibleItemCount;
        // With rows 0 to 9 visible out of 10, lastItem is 10. That equals the total and differs
        // from preLast 0, so a page loads and preLast becomes 10, and later calls with the same
        // numbers are skipped. An empty list gives lastItem 0, which equals both the total and the
        // initial preLast, so nothing loads.
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) //to avoid multiple calls for last item
            {
                if (!isLoading) {
                    timeline.setPadding(0, 0, 0, 100);
                    progressBar2.setVisibility(View.VISIBLE);
                    isLoading = true;
                    loadDataOnDemand();
                    preLast = lastItem;
                }
            }
        }

    }

    /**
     * This method is in charge of checking if the list is in the first item of a complete scrolling
     */
    private void isScrollCompleted() {
        if (this.currentVisibleItemCount > 0 && this.currentScrollState == SCROLL_STATE_IDLE) {
            // A visible count above 0 means child 0 exists. Child 0 is the first on-screen row,
            // and a top at or below 0 means the list has not scrolled past it.
            if (this.currentFirstVisibleItem == 0 && timeline.getChildAt(0).getTop() >= 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }

}
