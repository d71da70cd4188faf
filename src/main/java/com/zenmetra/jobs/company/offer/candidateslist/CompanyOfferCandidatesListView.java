/*
 * Declares the callbacks a candidate-list screen implements: receive candidate records, and show
 * or hide a blocking progress message.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import com.zenmetra.jobs.base.BaseView;
import com.parse.ParseObject;

import java.util.List;

public interface CompanyOfferCandidatesListView extends BaseView {

    void showCandidates(List<ParseObject> candidates);

    void showProgressDialog(String message);

    void hideProgressDialog();
}
