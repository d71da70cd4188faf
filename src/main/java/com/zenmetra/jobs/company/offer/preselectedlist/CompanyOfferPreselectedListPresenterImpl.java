/*
 * Connects the preselected-list view to its interactor. It shows a loading dialog, requests the
 * offer's preselected records, and on success passes the list to the view and then hides the
 * dialog. On error it only hides the dialog, leaving the screen without a list.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferPreselectedListPresenterImpl extends CompanyOfferPreselectedListPresenter {

    private final CompanyOfferPreselectedListView view;
    private final CompanyOfferPreselectedListInteractor interactor;

    public CompanyOfferPreselectedListPresenterImpl(CompanyOfferPreselectedListView companyOfferPreselectedListView) {
        this.view = companyOfferPreselectedListView;

        // The interactor is created here, so this presenter always loads through the offers
        // service.
        interactor = new CompanyOfferPreselectedListInteractorImpl();
    }

    @Override
    void getPreselected(String offerId) {
        view.showProgressDialog(view.context().getString(R.string.loading));

        interactor.getPreselected(offerId, new ServiceCallback() {

            @Override
            public void onServiceResult(Object response) {
                // The cast matches the List of ParseObject that the interactor delivers.
                List<ParseObject> parsePreselectedList = (List<ParseObject>) response;

                view.showPreselected(parsePreselectedList);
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
