/*
 * Shows the candidate's offer wall and lets them narrow it by keyword, sector filter and search
 * location. requestNextPage builds a parameter map from the chosen or current location, the static
 * search text, the country and the sector filter, and hands it to OfferWallPaginationBehaviour. On
 * success it replaces the adapter's contents with the offer list that OfferService holds. The
 * sector and location screens return through onActivityResult, which stores the new choice, resets
 * paging state and reloads from the first page. Taps open either the swipe view or a single offer
 * detail and send a Piper "offer opened" event; a 520 network error shows a downtime snackbar.
 */
package com.zenmetra.jobs.candidate.search;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSearchFragment;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.candidate.offer.UserDetailOfferActivity;
import com.zenmetra.jobs.candidate.offer.UserSwipeOffersActivity;
import com.zenmetra.jobs.common.events.NetworkErrorEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.network.QueryCache;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.pagination.OfferWallPaginationBehaviour;
import com.zenmetra.jobs.common.piper.helper.PiperParseHelper;
import com.zenmetra.jobs.common.search.IOnSearchDistanceDisplayedChanged;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.CustomEditText;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class UserSearchFragment extends BaseSearchFragment implements CustomEditText.OnKeyPressed, IOnSearchDistanceDisplayedChanged{

    /**************************************************************************************************************************************************************************
     ********************************************************************************** Constants *****************************************************************************
     **************************************************************************************************************************************************************************/

    public static final String TAG=UserSearchFragment.class.getSimpleName();


    /**************************************************************************************************************************************************************************
     *********************************************************************************** Variables ****************************************************************************
     **************************************************************************************************************************************************************************/

    private boolean isOpened = false;
    private ViewGroup parent;
    private ViewGroup rootContainer;

    private QueryCache queryCache;

    /**
     * Static, so the search text is shared by every instance of this fragment and survives a
     * recreated fragment.
     */
    public static String searchtext;

    private Animation anim;

    private OfferService offerService;



    /**************************************************************************************************************************************************************************
     ************************************************************************** CLASS METHODS *********************************************************************************
     **************************************************************************************************************************************************************************/

    @Override
    public void onResume() {
        // Redrawing when returning lets rows pick up inscription states that changed on other
        // screens; an empty list needs no redraw.
        super.onResume();
        if (getAdapter() != null && !getAdapter().isEmpty()) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);

        if (filterIcon != null) {
            filterIcon.setOnClickListener(this);
            // Clicks on the filter icon go to this fragment's own click handler.
            filterIcon.setColorFilter(getResources().getColor(R.color.button_grey_selected));
        }
        if (timeline != null) {
            timeline.setDividerHeight(50);
            timeline.setDivider(null);
            timeline.setClipToPadding(false);
        }

        // The location label falls back to the generic "close to you" text when there is no last
        // address or it yields no readable text.
        if (LocationUtils.getInstance().getLastAddress() != null) {
            String searchText = getSearchTextFromAddress(LocationUtils.getInstance().getLastAddress());
            if (!TextUtils.isEmpty(searchText)) {
                setSearchLocationText(searchText);
            } else {
                setSearchLocationText(getString(R.string.offers_close_to_you));
            }
        } else {
            setSearchLocationText(getString(R.string.offers_close_to_you));
        }

        // Loaded before initializeViewWithCurrentFilters, because updateFilterIcon starts this
        // shake animation when a sector filter is active.
        anim = AnimationUtils.loadAnimation(getActivity(), R.anim.animation_shake_view);
        parent=(ViewGroup)view.findViewById(R.id.list_container);
        rootContainer=(RelativeLayout)view.findViewById(R.id.root_container);
        // Lets the root container take focus itself.
        rootContainer.setFocusable(true);
        rootContainer.setFocusableInTouchMode(true);

        // Both calls read fields set above and offerService from initialize, so they must stay at
        // the end of prepareView.
        initializeViewWithCurrentFilters();
        initializeSubscriptions();
    }


    private void initializeSubscriptions() {
        Subscription subscriptionFallback =
                RxBus.getInstance().register(NetworkErrorEvent.class, new Action1<NetworkErrorEvent>() {
                    @Override
                    public void call(NetworkErrorEvent networkErrorEvent) {
                        // Only the 520 code gets the downtime snackbar, in orange with black text;
                        // other network errors are ignored here.
                        if (networkErrorEvent.getCode() == 520) {
                            UIUtils.showSnackbarMessage(getView(), R.string.error_downtime_wall_message, ContextCompat.getColor(activity,R.color.orange), ContextCompat.getColor(activity,R.color.black));
                        }
                    }
                });
        // The subscription is handed to addSubscription rather than kept in a field.
        addSubscription(subscriptionFallback);
    }


    /**
     * Restores the search text and the sector filter currently kept by the offer service.
     */
    private void initializeViewWithCurrentFilters() {
        // Initialize keyword search
        if(offerService.getCurrentSearchTextFilter() != null) {
            // Restores the shared static field and the search box together, so the next page
            // request uses the same text the user sees.
            this.searchtext = offerService.getCurrentSearchTextFilter();
            search.setText(offerService.getCurrentSearchTextFilter());
        }
        // Desired Sector Filter
        if(offerService.getCurrentSectorFilter() != null){
            // We set currentSectorFilter (locally) with the current value in the Singleton
            this.currentSectorFilter = offerService.getCurrentSectorFilter();
            // Needs anim, which prepareView loads before calling this method.
            this.updateFilterIcon();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        // Both services are singletons, so filters and loaded offers kept in OfferService outlive
        // this fragment.
        this.offerService = OfferService.getInstance();
        this.queryCache = QueryCache.getInstance();
        this.paginationBehaviour = new OfferWallPaginationBehaviour();
    }

    @Override
    protected void initializeAdapter() {
        // Passing this fragment as the distance listener routes the adapter's distance changes to
        // onSearchItemDistanceChanged.
        this.adapter = new UserSearchAdapter(getActivity(), new ArrayList<ParseObject>(), this);
    }

    @Override
    protected String getTable() {
        return "Offer";
    }

    @Override
    protected void clearAdapter() {
        getAdapter().clear();
    }

    @Override
    protected void hideViewsRemaining() {
        super.hideViewsRemaining();
        // Besides the base handling, stops the refresh indicator and hides the list and both
        // progress views.
        swipeRefreshLayout.setRefreshing(false);
        timeline.setVisibility(View.GONE);
        spinnerhome.setVisibility(View.GONE);
        progressbar2.setVisibility(View.GONE);
    }

    @Override
    protected void showCustomEmptyView() {
        super.showCustomEmptyView();
        if (textemptylist != null) {
            textemptylist.setVisibility(View.VISIBLE);
        }
        setTextImageCustomEmptyView(true);
    }

    /**
     * true shows the generic error text with the UFO image; false shows the "no results" text with
     * the lens image. requestNextPage switches to false before loading, so an empty answer reads
     * as no results, while showCustomEmptyView switches back to the error.
     */
    protected void setTextImageCustomEmptyView(boolean isTextImageUfo) {
        if (textemptylist != null) {
            if (isTextImageUfo) {
                textemptylist.setText(getResources().getString(R.string.generic_error));
                textemptylist.setImage(R.drawable.ufo_error);
            } else {
                textemptylist.setText(getResources().getString(R.string.noresultsearchoffers));
                textemptylist.setImage(R.drawable.empty_view_lens);
            }
        }
    }

    @Override
    protected void searchInCacheThenNetwork(boolean clearBeforeCache, boolean loadMore) {
    }

    @Override
    protected void requestNextPage(final boolean reset) {
        UIUtils.hideSnackBar();
        if(reset){
            // A reset always allows one more request, even after a previous page said no more data
            // was available.
            offerService.setMoreDataAvailableInOffersWall(true);
        }
        if(offerService.isMoreDataAvailableInOffersWall()) {

            isLoading = true;
            if (this.timeline != null) {
                this.timeline.setVisibility(View.VISIBLE);
            }
            setTextImageCustomEmptyView(false);

            if(paginationBehaviour != null) {
                // The chosen address wins over the device position only when both its coordinates
                // are non-zero; an address at latitude 0 and longitude 0 counts as unset.
                ParseGeoPoint userLocation = LocationUtils.getInstance().getParseGeoPointUser();
                Address address = LocationUtils.getInstance().getLastAddress();
                if(address != null && address.getLatitude() != 0 && address.getLongitude() != 0){
                    userLocation = new ParseGeoPoint(address.getLatitude(), address.getLongitude());
                }

                if (reset) {
                    // A reset also clears the inserted flag and sets the distance position back to
                    // -1, the value that onListItemClick reads as "no distance limit reached".
                    offerService.setIsInserted(false);
                    offerService.setMaxDistanceReachedPosition(-1);
                }

                // The map mixes query values with the Activity context and the reset flag, so the
                // pagination behaviour gets everything it needs in one object.
                HashMap<String, Object> params = new HashMap<>();
                params.put("location", userLocation);
                params.put("searchString", searchtext);
                params.put("country", getUserContry(address));
                params.put("filterId", getCurrentSectorFilter());
                params.put("reset", reset);
                params.put("context", getActivity());

                ServiceCallback callback = new ServiceCallback() {
                    @Override
                    public void onServiceResult(Object response) {
                        areOffersAvailable = true;
                        isLoading = false;
                        // The answer can arrive after the fragment is detached; only the loading
                        // flags are updated then, without touching views.
                        if(isAdded()) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The adapter is filled from the list held by OfferService, not from
                            // the callback's response, and clear then addAll replaces the whole
                            // list each time.
                            List<ParseObject> offers = offerService.getOffersDonut();
                            if (offers != null) {
                                if (offers.isEmpty() == false) {
                                    spinnerhome.setVisibility(View.GONE);
                                }

                                if (reset) {
                                    clearAdapter();
                                }
                                getAdapter().clear();
                                getAdapter().addAll(offers);
                                // Needed because the adapter's clear and addAll do not notify the
                                // list themselves.
                                getAdapter().notifyDataSetChanged();
                                updateView();
                                Log.i("CACHE", "User Results from CACHE - Num. results = " + offers.size());
                                if (reset && timeline != null) {
                                    // After a reset the list scrolls back to the top so the new
                                    // first page is visible.
                                    timeline.setSelectionAfterHeaderView();
                                }
                                if (timeline != null) {
                                    timeline.setPadding(0, 0, 0, 0);
                                }
                                progressbar2.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onServiceError(int code, String errorMessage) {
                        isLoading = false;
                        // Code 1000 stops all progress views and shows the service's message as a
                        // toast; code 999 stops them and refreshes the view. Any other code only
                        // clears isLoading, so the spinners keep running.
                        if (code == 1000) {
                            progressbar2.setVisibility(View.GONE);
                            spinnerhome.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            if (getActivity() != null && isAdded()) {
                                showLongToast(errorMessage);
                            }
                        } else if (code == 999) {
                            progressbar2.setVisibility(View.GONE);
                            spinnerhome.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            updateView();
                        }
                    }
                };
                paginationBehaviour.nextPage(params, callback);
            }
        }else{
            // With no more data, the request is skipped and every loading indicator is stopped.
            isLoading = false;
            progressbar2.setVisibility(View.GONE);
            spinnerhome.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void getOfferInscriptionsStatus() {
        ServiceCallback callback = new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                // Marked available on success and on error, so the other loading steps never wait
                // forever on this call.
                areInscriptionStatusAvailable = true;
                // The list is only redrawn once offers are loaded too; otherwise there are no rows
                // to update.
                if(areOffersAvailable && isAdded() && response != null){
                    swipeRefreshLayout.setRefreshing(false);
                    getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onServiceError(int code, String errorMessage) {
                areInscriptionStatusAvailable=true;
                if(areOffersAvailable){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        offerService.getOfferInscriptionsStatus(callback);
    }

    @Override
    protected String getSearchText() {
        return searchtext;
    }

    @Override
    protected String getCloudFunction() {
        return "getOffersAroundMe";
    }

    private List<ParseObject> sortListByCreatedAt(List<ParseObject> list){
        if(list != null) {
            // Newest first: if p1 was created after p2 the result is -1, so p1 sorts before p2; a
            // null item compares equal to everything.
            Collections.sort(list, new Comparator<ParseObject>() {
                // Newest offers first
                public int compare(ParseObject p1, ParseObject p2) {
                    int result = 0;
                    if(p1 != null && p2 != null){
                        if(p1.getCreatedAt().after(p2.getCreatedAt())){
                            result = -1;
                        } else if(p1.getCreatedAt().before(p2.getCreatedAt())){
                            result = 1;
                        }
                    }
                    return result;
                }
            });
        }
        return list;
    }


    @Override
    protected void onListItemClick(AdapterView<?> l, int position) {
        // While a page is loading, a tap opens only the single offer detail, because the service's
        // offer list may be changing.
        if(!isLoading) {
            ArrayList<ParseObject> cleanedOffers = (ArrayList<ParseObject>) OfferService.getInstance().getCleanedOffers();
            if (cleanedOffers != null) {
                int maxDistanceReachedPosition = offerService.getMaxDistanceReachedPosition();
                boolean isLastDonut = false;
                if (paginationBehaviour != null) {
                    // When the last distance message is on screen and its position is at or before
                    // the tapped row, that message row shifts the offers by one. For example, with
                    // the limit reached at 5 and a tap on row 7, the swipe view opens at offer 6.
                    isLastDonut = ((OfferWallPaginationBehaviour)paginationBehaviour).isDisplayingLastDonut(position);
                }
                Intent intent = new Intent(getActivity(), UserSwipeOffersActivity.class);
                if (isLastDonut && (maxDistanceReachedPosition > -1) && (maxDistanceReachedPosition <= position)) {
                    intent.putExtra("offerPositionExtra", position - 1);
                } else {
                    intent.putExtra("offerPositionExtra", position);
                }

                intent.putExtra("activityToTrack", getString(R.string.searchjobs));
                startActivity(intent);
            } else {
                // Without a cleaned offer list the swipe view has nothing to page through, so the
                // single offer detail opens instead.
                openSingleOfferDetailWithPosition(position);
            }
        }else {
            openSingleOfferDetailWithPosition(position);
        }
        //PIPER
        ArrayList<ParseObject> cleanedOffers = (ArrayList<ParseObject>) OfferService.getInstance().getCleanedOffers();
        // Sent on every tap, whichever screen opened; the bounds check keeps an out-of-range
        // position from throwing. It indexes the list by the raw row position.
        if (cleanedOffers != null && position < cleanedOffers.size()) {
            ParseObject offer = cleanedOffers.get(position);
            if (offer != null) {
                sendOfferOpenedPiperEvent(offer);
            }
        }
    }

    private void openSingleOfferDetailWithPosition(int position) {
        Intent intent = new Intent(getActivity(), UserDetailOfferActivity.class);
        intent.putExtra("offerPositionExtra", position);
        startActivity(intent);
    }

    @Override
    protected void setSearchText(String text) {
        this.searchtext = text;
    }

    @Override
    protected String getEmptyText(){
        return getString(R.string.noresultsearchoffers);
    }

    @Override
    protected int getListOffset() {
        return 108;
    }

    @Override
    public UserSearchAdapter getAdapter() {
        // Created on demand, so callers can use the adapter before initializeAdapter has run.
        if(adapter == null){
            this.initializeAdapter();
        }
        return (UserSearchAdapter)adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("SECTORS", "onActivityResult => requestCode = " + requestCode + "; resultCode = " + resultCode);
        if(data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    // Handled only with RESULT_OK and non-null extras: 601 carries a sector
                    // filter, 602 a custom search location; other codes are ignored.
                    switch (requestCode) {
                        case 601:
                            applySectorFilterFromBundle(bundle);
                            break;
                        case 602:
                            applyCustomLocationForSearchFromBundle(bundle);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void applyCustomLocationForSearchFromBundle(Bundle bundle) {
        if(bundle != null){
            // A missing address leaves the current search unchanged.
            Address address = (Address) bundle.getSerializable("customLocationAddress");
            if(address != null){
                // Applying address to the system...
                listids.clear();
                swipeRefreshLayout.setRefreshing(true);
                preLast = 0;
                // Must be stored before requestNextPage, which reads the last address to choose
                // the search location.
                LocationUtils.getInstance().setLastAddress(address);
                requestNextPage(true);
                setSearchLocationText(getSearchTextFromAddress(address));
            }
        }
    }

    private void applySectorFilterFromBundle(Bundle bundle) {
        // A null filter clears the sector filter, and updateFilterIcon then shows the "off" icon.
        String filter = bundle.getString("sectorCurrentFilter",null);
        // To send the GA Event according to the name given to the filter...
        String filterNameEn = bundle.getString("sectorCurrentFilterNameEn",null);
        // The analytics event is sent only when both the filter id and its English name came back.
        if(filter != null && filterNameEn != null){
            AnalyticsUtils.sendGoogleAnalyticsSectorSelectedEvent(getActivity(), filterNameEn);
        }

        // Set before requestNextPage, which reads getCurrentSectorFilter into the query
        // parameters.
        setCurrentSectorFilter(filter);
        updateFilterIcon();
        listids.clear();
        swipeRefreshLayout.setRefreshing(true);
        preLast = 0;
        requestNextPage(true);
    }

    private void updateFilterIcon() {
        // TextUtils.isEmpty treats null and "" alike, so both show the "off" icon.
        if(!TextUtils.isEmpty(currentSectorFilter)) {
            filterIcon.setImageResource(R.drawable.ic_filter_on);
            filterIcon.startAnimation(anim);
        }else {
            filterIcon.setImageResource(R.drawable.ic_filter_off);
            filterIcon.setColorFilter(getResources().getColor(R.color.button_grey_selected));
        }
    }

    @Override
    public void onSearchItemDistanceChanged(int position) {
        // The distance text comes from the pagination behaviour for this row; the cast needs the
        // behaviour set in initialize.
        String distanceText = ((OfferWallPaginationBehaviour)paginationBehaviour).getDonutText(position);

        Address lastAddress = LocationUtils.getInstance().getLastAddress();
        String donutText  = getString(R.string.offers_close_to_you);
        // The label names the city when the last address yields text; otherwise it measures from
        // the user, as it also does when no address exists.
        if(lastAddress != null) {
            String locationString = getSearchTextFromAddress(lastAddress);
            if (!TextUtils.isEmpty(locationString)) {
                donutText = getString(R.string.donut_distance_from_city, distanceText, locationString);
            } else {
                donutText = getString(R.string.donut_distance_from_you, distanceText);
            }
        } else {
            donutText = getString(R.string.donut_distance_from_you, distanceText);
        }
        distanceRange.setText(donutText);
    }

    @Override
    public void onBackPressed() {
    }

    private void sendOfferOpenedPiperEvent(ParseObject offerModel){
        if (offerModel != null){
            String offerId = offerModel.getObjectId();
            String userId = null;
            ParseUser currentUser = ParseUser.getCurrentUser();
            if(currentUser != null){
                userId = currentUser.getObjectId();
            }

            // With no known location the event is sent with latitude and longitude 0; with no
            // logged-in user the user id is null.
            double latitude = 0;
            double longitude = 0;
            Location location = LocationUtils.getInstance().getLastLocation();
            if(location != null){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }


            PiperParseHelper.getInstance().sendOfferOpenedEvent(userId,offerId,latitude,longitude);
        }
    }
}
