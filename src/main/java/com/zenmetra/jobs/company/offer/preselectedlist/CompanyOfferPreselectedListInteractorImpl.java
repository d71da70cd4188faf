/*
 * Loads the preselected records for one offer through the shared offers service and turns the
 * result into callback calls. A non-null list goes to onServiceResult; a null one goes to
 * onServiceError with the exception's code and message.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferPreselectedListInteractorImpl implements CompanyOfferPreselectedListInteractor {

    public CompanyOfferPreselectedListInteractorImpl() {
    }

    @Override
    public void getPreselected(String offerId, final ServiceCallback serviceCallback) {
        CompanyOffersService.getInstance().getPreselectedInscriptionsByOffer(offerId, true, new FunctionCallback<List<ParseObject>>() {
            @Override
            public void done(List<ParseObject> object, ParseException e) {
                // Only a null list counts as failure, so an empty list is delivered as a result.
                if (object == null) {
                    serviceCallback.onServiceError(e.getCode(), e.getMessage());
                }
                else {
                    serviceCallback.onServiceResult(object);
                }
            }
        });
    }
}
