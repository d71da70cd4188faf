/*
 * Drives a channel-list screen. It shows a loading dialog, asks the interactor for the offer's
 * channels, and on success hands the list to the view before hiding the dialog; on error it only
 * hides the dialog. The interactor is created in the constructor, so this presenter always uses
 * the cloud-backed implementation.
 */
package com.zenmetra.jobs.company.offer.channelslist;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferChannelListPresenterImpl extends CompanyOfferChannelListPresenter {

    private final CompanyOfferChannelListView view;
    private final CompanyOfferChannelListInteractor interactor;

    public CompanyOfferChannelListPresenterImpl(CompanyOfferChannelListView companyOfferChannelListView) {
        this.view = companyOfferChannelListView;
        interactor = new CompanyOfferChannelListInteractorImpl();
    }

    @Override
    void getChannels(String offerId) {
        view.showProgressDialog(view.context().getString(R.string.loading));

        interactor.getChannels(offerId, new ServiceCallback() {

            @Override
            public void onServiceResult(Object response) {
                // The interactor delivers a List of ParseObject as the response, so this unchecked
                // cast matches what it sends.
                List<ParseObject> parseChannelsList = (List<ParseObject>) response;

                view.showChannels(parseChannelsList);
                view.hideProgressDialog();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.hideProgressDialog();
            }
        });
    }

    @Override
    public BaseView getView() {
        return null;
    }

    @Override
    public void onPause() {

    }
}
