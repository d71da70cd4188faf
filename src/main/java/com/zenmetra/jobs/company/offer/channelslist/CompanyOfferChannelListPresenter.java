package com.zenmetra.jobs.company.offer.channelslist;

import com.zenmetra.jobs.base.BasePresenter;

/**
 * Loads the channels of one offer into its CompanyOfferChannelListView.
 */
public abstract class CompanyOfferChannelListPresenter extends BasePresenter {

    /**
     * Package-private: only presenters in this package can implement it.
     */
    abstract void getChannels(String offerId);
}
