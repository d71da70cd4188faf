package com.zenmetra.jobs.company.candidates.swipecandidates;

import android.app.Activity;

import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.utils.InscriptionUtils.ListType;

import java.util.List;

/**
 * The list the swipe screen pages through, one candidate a page.
 */
public interface CompanySwipeCandidatesPresenter {
    ListType getListType();

    /** The loaded list itself (it grows in place as more load). */
    List<CJInscription> getDataList();

    /**
     * Loads the page after those already loaded. The view hears back through
     * onMoreInscriptionsLoaded.
     */
    void loadMoreInscriptions(Activity activity, ListType listType);

    /** The page at that position shows. */
    void getInscription(int position, ListType listType);

    /** The candidate of the page shown was discarded: it leaves the list. */
    void setRecommendedCandidateRefused();

    /**
     * Afterwards the view is no longer called, so answers that arrive late go nowhere.
     */
    void onDestroy();
}
