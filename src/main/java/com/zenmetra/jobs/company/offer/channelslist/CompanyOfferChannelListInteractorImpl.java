/*
 * Fetches the channels for one offer by calling a named cloud function with the offer id, then
 * turns the outcome into callback calls. A list goes to onServiceResult; a null list goes to
 * onServiceError with the exception's code and message.
 */
package com.zenmetra.jobs.company.offer.channelslist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferChannelListInteractorImpl implements CompanyOfferChannelListInteractor {

    @Override
    public void getChannels(String offerId, final ServiceCallback serviceCallback) {
        CloudQuery query;

        query = new CloudQuery("getChannelListForLoggedUserWithoutArchived");

        query.withLoadedObjects(false)
                .addParam("offerId", offerId)
                .execute(new FunctionCallback<List<ParseObject>>() {
                    @Override
                    public void done(List<ParseObject> objects, ParseException e) {
                        // A null list is the failure signal, so an empty list still counts as
                        // success and is passed on.
                        if (objects == null) {
                            serviceCallback.onServiceError(e.getCode(), e.getMessage());
                        }
                        else {
                            serviceCallback.onServiceResult(objects);
                        }
                    }
                });
    }
}
