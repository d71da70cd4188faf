/*
 * Base presenter for the preselected list, adding one call that loads an offer's records.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import com.zenmetra.jobs.base.BasePresenter;

public abstract class CompanyOfferPreselectedListPresenter extends BasePresenter {

    abstract void getPreselected(String offerId);
}
