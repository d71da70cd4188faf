/*
 * Callbacks a preselected-list screen implements: show the loaded records, and show or hide a
 * progress message.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import com.zenmetra.jobs.base.BaseView;
import com.parse.ParseObject;

import java.util.List;

public interface CompanyOfferPreselectedListView extends BaseView {

    void showPreselected(List<ParseObject> preselectedList);

    void showProgressDialog(String message);

    void hideProgressDialog();
}
