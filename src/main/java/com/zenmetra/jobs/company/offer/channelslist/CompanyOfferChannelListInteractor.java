/*
 * Contract for fetching the channel list of one offer and delivering it through a ServiceCallback.
 */
package com.zenmetra.jobs.company.offer.channelslist;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;

public interface CompanyOfferChannelListInteractor {

    void getChannels(String offerId, ServiceCallback serviceCallback);

}
