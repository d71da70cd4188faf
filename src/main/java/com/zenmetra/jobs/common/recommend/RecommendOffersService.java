/*
 * Fetches recommended offers by running the cloud function "getRecommendedOffers" through
 * CloudQuery and passes the outcome to a ServiceCallback. One instance is created eagerly when the
 * class loads and is reached through getInstance.
 */
package com.zenmetra.jobs.common.recommend;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.crashlytics.android.Crashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Singleton service class for accessing network API
 * to retrieve the list of recommended offers
 */
public class RecommendOffersService {

    private static final String FUNC_GET_RECOMMENDED_OFFERS = "getRecommendedOffers";

    private static RecommendOffersService ourInstance = new RecommendOffersService();
    public static RecommendOffersService getInstance() {
        return ourInstance;
    }

    public void getRecommendOffers(final ServiceCallback callback) {
        CloudQuery cloudQuery = new CloudQuery(FUNC_GET_RECOMMENDED_OFFERS);

        cloudQuery.execute(new FunctionCallback<Object>() {
            @Override
            public void done(Object object, com.parse.ParseException e) {
                if (e == null) {
                    // The raw result is passed on as Object, so the caller must cast it.
                    callback.onServiceResult(object);
                }else {
                    // Adds the function name to the Crashlytics report, e.g. code 100 with message
                    // "timeout" is logged as "[getRecommendedOffers]: 100 - timeout"; the callback
                    // receives the plain code and message.
                    ParseException parseException = new ParseException(e.getCode(), "[" + FUNC_GET_RECOMMENDED_OFFERS + "]: " + e.getCode() + " - " + e.getMessage());
                    Crashlytics.logException(parseException);
                    callback.onServiceError(e.getCode(), e.getMessage());
                }
            }
        });
    }
}
