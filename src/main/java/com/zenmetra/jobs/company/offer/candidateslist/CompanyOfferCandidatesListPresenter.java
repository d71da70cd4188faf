/*
 * Abstract presenter type that the candidate list screen calls to load one offer's candidates.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import com.zenmetra.jobs.base.BasePresenter;

public abstract class CompanyOfferCandidatesListPresenter extends BasePresenter {
    abstract void getCandidates(String offerId);
}
