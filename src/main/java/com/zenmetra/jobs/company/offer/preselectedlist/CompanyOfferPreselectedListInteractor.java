/*
 * Contract for loading an offer's preselected records and reporting them through a
 * ServiceCallback.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;

public interface CompanyOfferPreselectedListInteractor {

    void getPreselected(String offerId, ServiceCallback serviceCallback);

}
