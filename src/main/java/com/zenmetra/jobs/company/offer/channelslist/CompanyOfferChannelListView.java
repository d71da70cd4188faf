package com.zenmetra.jobs.company.offer.channelslist;

import com.parse.ParseObject;
import com.zenmetra.jobs.base.BaseView;

import java.util.List;

/**
 * The screen of one offer's chats, as its presenter drives it.
 */
public interface CompanyOfferChannelListView extends BaseView {

    void showChannels(List<ParseObject> channels);

    /**
     * The screen may ignore the message and show its own loading indicator.
     */
    void showProgressDialog(String message);

    void hideProgressDialog();
}
