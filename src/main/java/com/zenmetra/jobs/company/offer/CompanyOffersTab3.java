/*
 * Lists the current user's offers in a paged list backed by CompanyOffersService, with its views
 * bound through @BindView. A load starts from loadData(), from scrolling to the end, from
 * pull-to-refresh, or from any OfferUpdatedEvent posted on RxBus. Each load ends in done(), which
 * clears isLoading and resets the spinners, padding and empty view. Tapping an offer opens its
 * detail screen only when the offer is neither closed nor expired.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.events.IRxBusSubscriber;
import com.zenmetra.jobs.common.events.OfferUpdatedEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.zenmetra.jobs.company.offer.detail.CompanyOfferDetailActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import rx.Subscription;

public class CompanyOffersTab3 extends BaseFragment implements FunctionCallback<List<ParseObject>>, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, IRxBusSubscriber {
    /**
     * This tab's adapter, set when its view is prepared.
     */
    CompanyOffersTab3Adapter adapter;
    private static final String TAG = CompanyOffersTab3.class.getSimpleName();
    private CompanyOffersService companyOffersService;
    @BindView(R.id.container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbar)
    ProgressBar spinnerHome;
    @BindView(R.id.list)
    ListView timeline;
    @BindView(R.id.progressbar2)
    ProgressBar progressBar2;
    @BindView(R.id.emptyView)
    CustomEmptyView customEmptyView;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private int currentFirstVisibleItem;
    private int currentScrollState;
    private int currentVisibleItemCount;
    /**
     * The lastItem value at which a page load last started; refreshFunction() sets it back to 0.
     */
    private int preLast;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_company_offers_tab3;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        companyOffersService = CompanyOffersService.getInstance();
        initializeSubscriptions();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getOffersForCompany();
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
        getOffersForCompany();
    }

    /**
     * The flag only records a request in flight; the service is called even when it was already
     * set, as when onScroll sets it just before.
     */
    private void getOffersForCompany() {
        if (!isLoading) {
            isLoading = true;
        }
        companyOffersService.getOffersForCurrentUser(this, isRefreshing, getContext());
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        // Uses the @BindView fields, so they must already be bound when this runs. Pull-to-refresh
        // starts disabled until isScrollCompleted() finds the list at its top.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        timeline.setOnScrollListener(this);
        timeline.setOnItemClickListener(this);
        companyOffersService.clearLoadedOffers();
        adapter = new CompanyOffersTab3Adapter(getActivity(), companyOffersService.getOfferObjects());
        timeline.setAdapter(adapter);
    }


    /**
     * Ignored while a load is running, which also drops an OfferUpdatedEvent that arrives
     * mid-load.
     */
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
        isLoading = false;
        if (isAdded()) {
            if (e == null) {
                spinnerHome.setVisibility(View.GONE);
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                if (companyOffersService.getOfferObjects().isEmpty()) {
                    customEmptyView.setVisibility(View.VISIBLE);
                } else {
                    customEmptyView.setVisibility(View.GONE);
                }
                timeline.setPadding(0, 0, 0, 0);
                progressBar2.setVisibility(View.GONE);
            } else {
                // preLast is kept here, so after a failed page load the end of the list triggers
                // again only once the row count changes or refreshFunction() resets it.
                spinnerHome.setVisibility(View.GONE);
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                timeline.setPadding(0, 0, 0, 0);
                progressBar2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initializeSubscriptions() {
        // Every OfferUpdatedEvent triggers refreshFunction(); the subscription is handed to
        // addSubscription.
        Subscription notificationSubscription = RxBus.getInstance().register(OfferUpdatedEvent.class, notification -> refreshFunction());
        addSubscription(notificationSubscription);
    }

    @Override
    public void onRefresh() {
        refreshFunction();
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        currentScrollState = scrollState;
        isScrollCompleted();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        currentFirstVisibleItem = firstVisibleItem;
        currentVisibleItemCount = visibleItemCount;
        final int lastItem = firstVisibleItem + visibleItemCount;

        // lastItem equals totalItemCount once the last row is visible. With firstVisibleItem 12,
        // visibleItemCount 8 and totalItemCount 20, lastItem is 20, so one load starts and preLast
        // becomes 20 until the row count changes.
        if (lastItem == totalItemCount) {
            if (preLast != lastItem && !isLoading) { //to avoid multiple calls for last item
                timeline.setPadding(0, 0, 0, 100);
                progressBar2.setVisibility(View.VISIBLE);
                isLoading = true;
                loadDataOnDemand();
                preLast = lastItem;
            }
        }
    }

    private void isScrollCompleted() {
        if (currentVisibleItemCount > 0 && currentScrollState == SCROLL_STATE_IDLE) {
            // currentVisibleItemCount > 0 ensures getChildAt(0) exists; the refresh gesture is
            // allowed only when item 0 is first and its top is not above the list.
            if (currentFirstVisibleItem == 0 && timeline.getChildAt(0).getTop() >= 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from the adapter. Closed or expired offers are ignored, and only the offer
        // id is passed to the detail screen.
        ParseObject offer = (ParseObject) parent.getItemAtPosition(position);
        if (!OfferUtils.getInstance().isOfferClosed(offer) && !OfferUtils.getInstance().isOfferExpired(offer)) {
            Intent i = new Intent(getActivity(), CompanyOfferDetailActivity.class);
            i.putExtra(CompanyOfferDetailActivity.EXTRA_OFFER_ID, offer.getObjectId());
            i.putExtra("activityToTrack", getString(R.string.companymyoffers));
            startActivity(i);
        }
    }
}
