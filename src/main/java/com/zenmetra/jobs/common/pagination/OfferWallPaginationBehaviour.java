/*
 * Loads offer-wall pages by combining the inherited `pageManager` with a `DonutManager` that
 * splits results into consecutive donuts. `nextPage` sends the current donut index and page to
 * `OfferService`, then updates both managers inside the callback. Because each reply moves the
 * page and donut counters forward, calls must run one after another, and `reset` restarts both
 * counters. When a reply has nothing to show, the method calls itself again with `reset` false
 * until offers appear or the service reports no more data. `getDonutText` and
 * `isDisplayingLastDonut` read the boundaries recorded during these loads.
 */
package com.zenmetra.jobs.common.pagination;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BasePaginationListBehaviour;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.InstallationUtils;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashMap;

public class OfferWallPaginationBehaviour extends BasePaginationListBehaviour {

    /**
     * State shared between requests: the current donut index and the cumulative end position of
     * each donut, which cell lookups rely on.
     */
    private DonutManager donutManager = new DonutManager();

    public OfferWallPaginationBehaviour(){
        super();
    }

    /**
     * Get Donut boundaries
     */
    public int[] getDonutsBoundaries() {
        return donutManager.getDonutIndexBoundary();
    }

    public DonutManager getDonutManager() {
        return donutManager;
    }

    @Override
    public void nextPage(final HashMap<String, Object> params, final ServiceCallback callback) {
        // With null params no request is made and the callback is never invoked.
        if (params != null) {
            ParseGeoPoint location = (ParseGeoPoint) params.get("location");
            String searchString = (String) params.get("searchString");
            String country = (String) params.get("country");
            String filterId = (String) params.get("filterId");
            // The "reset" key must be present as a Boolean, and "context" is needed to build the
            // error message on a null response.
            boolean reset = (Boolean) params.get("reset");
            final Context context = (Context) params.get("context");

            if (TextUtils.isEmpty(country)) {
                country = InstallationUtils.getInstallationCountryForCurrentUser();
            }

            // Both counters restart before the request, so the call below sends the reset page and
            // donut index.
            if (reset) {
                pageManager.reset();
                donutManager.reset();
            }

            OfferService.getInstance().getOffersAroundMeDonut(location,
                    searchString, country, filterId,
                    reset, donutManager.getCurrentDonutIndex(),
                    pageManager.getCurrentPage(),
                    pageManager.getNumElementsPerPage(), context, new ServiceCallback() {
                        @Override
                        public void onServiceResult(Object result) {
                            HashMap<String, Object> response = (HashMap<String, Object>) result;
                            boolean forceNextPageRequest = false;
                            if (response != null) {
                                // The "hits" map must contain the keys totalPages, total,
                                // pageElements and currentPage.
                                HashMap<String, Integer> hits = (HashMap<String, Integer>) response.get("hits");
                                int totalPages = hits.get("totalPages");
                                int totalElements = hits.get("total");
                                int pageElements = hits.get("pageElements");
                                int currentPage = hits.get("currentPage");
                                ArrayList<ParseObject> offers = (ArrayList<ParseObject>) response.get("results");
                                if (pageElements != offers.size()) {
                                }
                                pageManager.setTotalPages(totalPages);

                                // When `nextPage()` returns false, the current donut is treated as
                                // exhausted and its end position is recorded.
                                if (!pageManager.nextPage()) {
                                    if (donutManager.getCurrentDonutIndex() > 0) {
                                        // Boundaries are cumulative: if donut 0 had 12 offers, its
                                        // boundary is 12, and 5 offers in donut 1 give a boundary
                                        // of 12 + 5 = 17.
                                        totalElements = totalElements + donutManager.getBoundaryPositionForDonut(donutManager.getCurrentDonutIndex() - 1);
                                    }
                                    donutManager.setBoundaryPositionForDonut(donutManager.getCurrentDonutIndex(), totalElements);
                                    // When there's no results to show at current Donut page, we should automatically
                                    // make service call to check next Donut results.
                                    if (offers.size() == 0 || (currentPage == totalPages - 1 && !donutManager.isLastDonut())) {
                                        forceNextPageRequest = true;
                                    }

                                    // Moving to the next donut restarts paging at its first page;
                                    // when no donut is left, the flag cleared here also stops the
                                    // forced recursion below.
                                    if (donutManager.nextDonut()) {
                                        pageManager.reset();
                                    } else {
                                        OfferService.getInstance().setMoreDataAvailableInOffersWall(false);
                                    }
                                }
                                else if(offers.size() == 0 && currentPage < totalPages - 1){
                                    forceNextPageRequest = true;
                                }

                                if (forceNextPageRequest && OfferService.getInstance().isMoreDataAvailableInOffersWall()) {
                                    // Donut causes complicated scenario, we should check if there are results to show at next page or Donut.
                                    // When there is no results we should make next requests until we got any.
                                    params.put("reset", false);
                                    // The recursive call keeps the counters because `reset` is now
                                    // false, and only the final request's offers reach the
                                    // caller's callback.
                                    nextPage(params, callback);
                                } else {
                                    callback.onServiceResult(offers);
                                }
                            } else {
                                callback.onServiceError(999, context.getString(R.string.error));
                            }
                        }

                        @Override
                        public void onServiceError(int code, String message) {
                            // Service errors are passed to the caller unchanged, with no retry.
                            callback.onServiceError(code, message);
                        }
                    }
            );
        }
        Log.i("STRATEGY", "nextPage: ");
    }

    /**
     * Get Donut text to be displayed.
     *
     * @param cellPosition Cell position.
     * @return Donut text.
     */
    public String getDonutText(int cellPosition) {
        return donutManager.getDonutTextForPosition(cellPosition);
    }

    /**
     * Determine whether we are displaying last Donut.
     *
     * @param cellPosition Cell position.
     * @return True is it is the last Donut. False otherwise.
     */
    public boolean isDisplayingLastDonut(int cellPosition) {
        // The cell counts as being in the last donut when its donut text equals the text at index
        // `getCountDonuts() - 1`; if either text is empty, the result is false.
        String cellDonutText = getDonutText(cellPosition);
        String lastDonutText = (String) donutManager.getDonutsTexts().get(donutManager.getCountDonuts() - 1);
        return !TextUtils.isEmpty(cellDonutText)
                && !TextUtils.isEmpty(lastDonutText)
                && cellDonutText.equals(lastDonutText);
    }
}
