/*
 * Declares the asynchronous candidate fetch for one offer, which reports back through a
 * ServiceCallback.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;

public interface CompanyOfferCandidatesListInteractor {
    void getCandidates(String offerId, ServiceCallback completion);
}
