/*
 * Connects the candidate list screen to its interactor: getCandidates shows a loading dialog and
 * starts the fetch. On success it hands the list to the view before hiding the dialog. On error it
 * only hides the dialog, leaving the previous list on screen.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.parse.ParseObject;

import java.util.List;

public class CompanyOfferCandidatesListPresenterImpl extends CompanyOfferCandidatesListPresenter {

    private final CompanyOfferCandidatesListView view;
    private final CompanyOfferCandidatesListInteractor interactor;

    public CompanyOfferCandidatesListPresenterImpl(CompanyOfferCandidatesListView companyOfferCandidatesListView) {
        this.view = companyOfferCandidatesListView;
        this.interactor = new CompanyOfferCandidatesListInteractorImpl();
    }

    @Override
    void getCandidates(String offerId) {
        view.showProgressDialog(view.context().getString(R.string.loading));
        interactor.getCandidates(offerId, new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                // The interactor only passes a List<ParseObject> to onServiceResult, so this
                // unchecked cast holds.
                List<ParseObject> parseCandidatesList = (List<ParseObject>) response;
                view.showCandidates(parseCandidatesList);
                view.hideProgressDialog();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                view.hideProgressDialog();
            }
        });
    }

    @Override
    public void onPause() {

    }

    @Override
    public BaseView getView() {
        return null;
    }
}
