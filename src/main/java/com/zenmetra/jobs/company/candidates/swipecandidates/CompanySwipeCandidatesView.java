/*
 * Calls the presenter makes on the swipe screen: further inscriptions to add, changes to its
 * buttons and pager paging, a subtitle, and leaving the screen.
 */
package com.zenmetra.jobs.company.candidates.swipecandidates;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.inscription.CJInscription;

import java.util.List;

/**
 * The swipe screen as its presenter drives it.
 */
public interface CompanySwipeCandidatesView extends BaseView {
    void onMoreInscriptionsLoaded(List<CJInscription> moreCjInscriptions);

    void showRecommendedButtons();

    void disableViewPagerPaging();

    void goBack();

    void setSubtitle(String subtitle);
}
