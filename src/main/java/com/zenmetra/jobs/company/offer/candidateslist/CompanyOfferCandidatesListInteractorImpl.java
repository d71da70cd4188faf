/*
 * Fetches the candidate inscriptions of an offer through CompanyOffersService and turns the Parse
 * callback into ServiceCallback calls. A non-null list goes to onServiceResult, while a null list
 * is reported through onServiceError with the exception's code and message.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferCandidatesListInteractorImpl implements CompanyOfferCandidatesListInteractor {

    public CompanyOfferCandidatesListInteractorImpl() {
        // Nothing
    }

    @Override
    public void getCandidates(String offerId, final ServiceCallback serviceCallback) {
        CompanyOffersService.getInstance().getCandidatesInscriptionsByOffer(offerId, true, new FunctionCallback<List<ParseObject>>() {
            @Override
            public void done(List<ParseObject> object, ParseException e) {
                // Decides on the list, not on the exception, so a returned list is delivered even
                // when e is also set.
                if (object == null) {
                    serviceCallback.onServiceError(e.getCode(), e.getMessage());
                } else {
                    serviceCallback.onServiceResult(object);
                }
            }
        });
    }
}
