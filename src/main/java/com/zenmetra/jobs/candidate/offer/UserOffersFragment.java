/*
 * Shows the current user's offers in a pull-to-refresh list that loads more when scrolled to the
 * bottom. Each load goes through OfferService. The callback reads the list the service holds
 * rather than the response, builds the adapter once, and then switches between the spinners, the
 * list and one of two empty views. isLoading guards against overlapping requests: callers set it
 * before a request and both callbacks clear it. A handler redraws the list once a second while the
 * fragment is resumed, and an apply-offer event on RxBus triggers a reload.
 */
package com.zenmetra.jobs.candidate.offer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.events.ApplyOfferEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.navigator.TabsNavigator;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.INotificateMessage;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class UserOffersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, INotificateMessage {

    /**
     * Holds the lastItem value at which the last scroll-triggered load fired, so the same bottom
     * position does not load twice. refreshFunction resets it to 0.
     */
    private int preLast;
    /**
     * Loading more on scroll starts only once the adapter holds at least this many rows.
     */
    private int maxVisibleObjects = 10;
    private boolean isLoading;
    public static UserOffersAdapter adapter;
    private boolean isRefreshing;
    /**
     * The three scroll fields below are recorded by the scroll callbacks and read by
     * isScrollCompleted.
     */
    private int currentFirstVisibleItem;
    private int currentVisibleItemCount;
    private int currentScrollState;
    private CJABTest navigationABTest;

    @BindView(R.id.container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    ListView timeline;
    @BindView(R.id.progressbar)
    ProgressBar spinnerhome;
    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;
    @BindView(R.id.custom_empty_view)
    CustomEmptyView emptyView;
    @BindView(R.id.custom_empty_view_action)
    CustomEmptyViewWithAction emptyViewWithAction;

    private OfferService offerService;
    private TabsNavigator tabsNavigator;

    private Handler timerHandler = new Handler();
    // Redraws the list every second while an adapter exists
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // When adapter is null the loop stops rescheduling itself. Only onResume or a load
            // result starts it again.
            if(adapter != null) {
                adapter.notifyDataSetChanged();
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_list_generic;
    }

    @Override
    public String getFragmentTag() {
        return UserOffersFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        offerService = OfferService.getInstance();
        navigationABTest = CJABTest.getABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, activity);
        subscribeToApplyEvent();
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        timeline.setOnScrollListener(this);

        emptyViewWithAction.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof NewCandidateMainActivity) {
                    AnalyticsUtils.sendGoogleAnalyticsEvent(activity, "Empty-View", "Action button", "candidate_offers");
                    // tabsNavigator is set in onAttach only when the host implements
                    // TabsNavigator. Otherwise the action button does nothing.
                    if (tabsNavigator != null) tabsNavigator.navigateToTab(0);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // loadDataOnDemand skips the isLoading check because refreshFunction and onScroll set
        // isLoading to true before calling it. A check there would block their own request.
        if (ParseUser.getCurrentUser() != null && !isLoading) {
            getOffersForCurretUser();
        }
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
        if (ParseUser.getCurrentUser() != null) {
            getOffersForCurretUser();
        }
    }


    @Override
    protected void updateView() {
        super.updateView();
    }

    private void subscribeToApplyEvent() {
        // Each apply event hides both empty views and reloads without checking isLoading. The
        // subscription goes to addSubscription.
        Subscription applySubscription = RxBus.getInstance().register(ApplyOfferEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                final ApplyOfferEvent applyOfferEvent = (ApplyOfferEvent) o;
                emptyView.setVisibility(View.GONE);
                emptyViewWithAction.setVisibility(View.GONE);
                getOffersForCurretUser();
            }
        }, "notifApplySubsId");

        addSubscription(applySubscription);
    }

    @Override
    protected void hideViewsRemaining() {
        spinnerhome.setVisibility(View.GONE);
        progressbar2.setVisibility(View.GONE);
        timeline.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        emptyViewWithAction.setVisibility(View.GONE);
    }

    @Override
    protected void showCustomEmptyView() {
        // The control group gets the plain empty view, and every other group gets the variant with
        // an action button.
        if (navigationABTest.isInControlGroup()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyViewWithAction.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.GONE);
            emptyViewWithAction.setVisibility(View.VISIBLE);

        }
    }

    public void getOffersForCurretUser() {
        isLoading = true;
        // isRefreshing tells the service whether this is a refresh.
        offerService.getCandidateOffers(ParseUser.getCurrentUser().getObjectId(), isRefreshing, activity, new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                isLoading = false;
                // The callback can arrive after the fragment is detached. The flags are still
                // cleared, but views are touched only while it is added.
                if(isAdded()) {
                    // The adapter wraps the service's own list, so later loads only need
                    // notifyDataSetChanged.
                    if (adapter == null || timeline.getAdapter() == null) {
                        adapter = new UserOffersAdapter(getActivity(), offerService.getCandidateOffers(), UserOffersFragment.this);
                        timeline.setAdapter(adapter);
                    }

                    spinnerhome.setVisibility(View.GONE);
                    if (isRefreshing) isRefreshing = false;
                    adapter.notifyDataSetChanged();
                    if (offerService.getCandidateOffers().isEmpty()) {
                        // A null A/B test falls through to the plain empty view with its text and
                        // image.
                        if (navigationABTest != null && !navigationABTest.isInControlGroup()) {
                            emptyView.setVisibility(View.GONE);
                            emptyViewWithAction.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setText(getString(R.string.empty_offers_text));
                            emptyView.setImage(R.drawable.empty_worky);
                            emptyViewWithAction.setVisibility(View.GONE);
                        }
                    } else {
                        timeline.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        emptyViewWithAction.setVisibility(View.GONE);
                    }
                    // Removes the 100 px bottom padding that onScroll adds while loading more.
                    timeline.setPadding(0,0,0,0);
                    progressbar2.setVisibility(View.GONE);
                    // Restarts the once-a-second redraw. A delay of 0 runs it on the next pass of
                    // the message loop.
                    timerHandler.postDelayed(timerRunnable, 0);
                }
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                isLoading = false;
                isRefreshing = false;
                if(isAdded()) {
                    spinnerhome.setVisibility(View.GONE);
                    timeline.setPadding(0,0,0,0);
                    progressbar2.setVisibility(View.GONE);
                    showLongToast(errorMessage);
                }
            }

        });
    }

    /**
     * Ignored while a load is running. Resetting preLast lets reaching the bottom trigger a load
     * again after the refresh.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activity instanceof TabsNavigator) tabsNavigator = (TabsNavigator)activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the redraw loop while paused, and onResume posts it again.
        timerHandler.removeCallbacks(timerRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        timerHandler.postDelayed(timerRunnable, 0);
    }

    @Override
    public void onRefresh() {
        refreshFunction();
        // The indicator hides at once, and pulling stays disabled until isScrollCompleted finds
        // the list idle at its top.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        currentScrollState = scrollState;
        isScrollCompleted();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        currentFirstVisibleItem = firstVisibleItem;
        currentVisibleItemCount = visibleItemCount;

        // Example: firstVisibleItem 5, visibleItemCount 5 and totalItemCount 10 give lastItem 10,
        // which means the bottom is reached. If preLast is not 10, the adapter has at least 10
        // rows and nothing is loading, the list gets 100 px of bottom padding, progressbar2 shows,
        // a load starts and preLast becomes 10.
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                if (adapter.getCount() >= maxVisibleObjects) {
                    if (!isLoading) {
                        timeline.setPadding(0,0,0,100);
                        progressbar2.setVisibility(View.VISIBLE);
                        isLoading = true;
                        loadDataOnDemand();
                        preLast = lastItem;

                    }
                }
            }

        }
    }

    /**
     * Acts only when rows are visible and scrolling has stopped. Refresh is enabled only when row
     * 0 is first and its top is at or below the list's top edge, meaning fully scrolled up;
     * otherwise it is disabled.
     */
    private void isScrollCompleted() {
        if ((this.currentVisibleItemCount > 0)
                && (this.currentScrollState == SCROLL_STATE_IDLE)) {
            if ((currentFirstVisibleItem == 0) && (timeline.getChildAt(0).getTop() >= 0)) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }

    }

    /**
     * Called by the ViewBinder with the row position. A null list or an out-of-range position
     * returns without action. Each entry's "jobOffer" pointer supplies the id for the detail
     * screen, and "activityToTrack" carries the tracking label.
     */
    @OnItemClick(R.id.list)
    void onItemClick(int position) {

        List<ParseObject> candidateOffers = offerService.getCandidateOffers();

        if (candidateOffers == null || (candidateOffers != null && candidateOffers.size() <= position)) {
            return;
        }
        ParseObject inscription = offerService.getCandidateOffers().get(position);
        if(inscription != null) {
            ParseObject jobOffer = inscription.getParseObject("jobOffer");
            Intent i = new Intent(getActivity(), UserDetailOfferActivity.class);
            i.putExtra("offerId", jobOffer.getObjectId());
            i.putExtra("activityToTrack", getString(R.string.candidatemyoffers));
            startActivity(i);
        }
    }

    /**
     * Shows a fixed snackbar message with set colours and hides it after 3000 ms through a new
     * Handler.
     */
    @Override
    public void showMessage() {
        View rootView = getView();
        int message = R.string.freeze_weekend_holiday_message;
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.company_candidates_snackBar_bakcground);
        int textColor =  ContextCompat.getColor(getContext(), R.color.white);

        UIUtils.showSnackbarMessage(rootView, message, backgroundColor, textColor);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.hideSnackBar();
            }
        }, 3000);
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void showToastView(int i, String s) {

    }

    @Override
    public void finishView() {

    }
}
