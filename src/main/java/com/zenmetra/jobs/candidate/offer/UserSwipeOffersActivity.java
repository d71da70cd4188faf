/*
 * Pages through the service's cleaned offers one full-screen UserDetailOfferFragment at a time,
 * opening at the position passed in "offerPositionExtra". When the last page is loaded, it shows
 * loading and asks OfferWallPaginationBehaviour for the next page using the service's current
 * filters, then refreshes the adapter or shows the error as a toast.
 */
package com.zenmetra.jobs.candidate.offer;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.zenmetra.jobs.base.BaseSwipeActivity;
import com.zenmetra.jobs.base.BaseSwipeAdapter;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.animations.transformers.DepthPageTransformer;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.pagination.OfferWallPaginationBehaviour;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashMap;

public class UserSwipeOffersActivity extends BaseSwipeActivity {

    /**
     * Stays 0 when the extra is missing.
     */
    private int initialPosition;
    private OfferService offerService;
    private OfferWallPaginationBehaviour paginationBehaviour;

    @Override
    protected void initialize() {
        super.initialize();
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("offerPositionExtra")) {
            initialPosition = extras.getInt("offerPositionExtra", 0);
        }
        offerService = OfferService.getInstance();
        paginationBehaviour = new OfferWallPaginationBehaviour();
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Each page fragment gets only its position, not the item.
        swipeAdapter = new BaseSwipeAdapter(getSupportFragmentManager(), (ArrayList)OfferService.getInstance().getCleanedOffers(), new BaseSwipeAdapter.ISwipeGetItemBehaviour() {
            @Override
            public Fragment getSwipeItem(ParseObject item, int position) {
                return UserDetailOfferFragment.newInstance(position, null, false, false, null);
            }
        });

        // The adapter must exist before setSwipeAdapter, and both must come before loadPage jumps
        // to initialPosition.
        setSwipeAdapter();
        setPageTransformer(new DepthPageTransformer());
        loadPage(initialPosition);
    }

    @Override
    protected boolean hasLoadMoreCapability() {
        return true;
    }

    @Override
    protected void onLastItemLoaded() {
        super.onLastItemLoaded();
        // The loader shows before the request, and both callbacks hide it.
        showLoading();
        loadDataOnDemand();
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();

        // Defaults to the stored user point. The last address overrides it only when both
        // coordinates are non-zero, so an address at latitude 0 keeps the stored point.
        ParseGeoPoint userLocation = LocationUtils.getInstance().getParseGeoPointUser();
        Address address = LocationUtils.getInstance().getLastAddress();
        if (address != null && address.getLatitude() != 0 && address.getLongitude() != 0) {
            userLocation = new ParseGeoPoint(address.getLatitude(), address.getLongitude());
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("location", userLocation);
        // Search text, country and sector mirror the filters OfferService holds now, and "reset"
        // is false.
        params.put("searchString", offerService.getCurrentSearchTextFilter());
        params.put("country", offerService.getCurrentCountryFilter());
        params.put("filterId", offerService.getCurrentSectorFilter());
        params.put("reset", false);
        params.put("context", this);
        paginationBehaviour.nextPage(params, new ServiceCallback() {
            @Override
            public void onServiceResult(Object object) {
                hideLoading();
                swipeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onServiceError(int i, String s) {
                hideLoading();
                showShortToast(s);
            }
        });
    }
}
