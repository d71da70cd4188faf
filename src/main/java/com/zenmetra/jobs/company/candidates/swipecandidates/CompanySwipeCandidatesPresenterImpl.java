/*
 * Holds no list of its own: getDataList reads the service's list for the type, so pages loaded by
 * other screens and by loadMoreInscriptions both show here. Each further page goes through the
 * service, and the view then gets the whole list again, or null on failure or for a type with no
 * further page. The view reference is cleared in onDestroy, and the load callbacks check it first.
 */
package com.zenmetra.jobs.company.candidates.swipecandidates;

import android.app.Activity;

import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.utils.InscriptionUtils.ListType;
import com.zenmetra.jobs.company.offer.CompanyOffersService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the list of the type that the candidates' screens loaded in CompanyOffersService: the company's
 * pending inscriptions, an offer's pending or preselected ones, or its recommended candidates.
 */
public class CompanySwipeCandidatesPresenterImpl implements CompanySwipeCandidatesPresenter {
    private final String offerId;
    private final ListType listType;
    private CompanySwipeCandidatesView view;
    private final CompanyOffersService companyOffersService = CompanyOffersService.getInstance();
    /**
     * Returned for types with no list, so callers always get a list.
     */
    private final List<CJInscription> noList = new ArrayList<>();

    public CompanySwipeCandidatesPresenterImpl(String offerId, ListType listType, CompanySwipeCandidatesView view) {
        this.offerId = offerId;
        this.listType = listType;
        this.view = view;
    }

    @Override
    public ListType getListType() {
        return listType;
    }

    /** A recommended list holds candidates: the pages only count them. */
    @Override
    @SuppressWarnings("unchecked")
    public List<CJInscription> getDataList() {
        switch (listType) {
            case PENDING:
                // Returned as the service gives them; both preselected types read the same list.
                return companyOffersService.getPendingInscriptionsData();
            case PENDING_BY_OFFER:
                return companyOffersService.getPendingInscriptionsByOffer();
            case PRESELECTED:
            case PRESELECTED_BY_OFFER:
                return companyOffersService.getPreselectedInscriptionsByOffer();
            case RECOMMENDED:
            case RECOMMENDED_BY_OFFER:
                // Unchecked cast through List<?>: reading an element as CJInscription would fail,
                // so getInscription tests each one with instanceof.
                return (List<CJInscription>) (List<?>) companyOffersService.getRecommendedCandidatesByOfferData();
            default:
                return noList;
        }
    }

    /** The page after those loaded, of the same list (a search of the pending list is not kept). */
    @Override
    public void loadMoreInscriptions(Activity activity, ListType listType) {
        // Switches on the argument, not the listType field.
        switch (listType) {
            case PENDING:
                companyOffersService.getPendingInscriptionsForCompany(null, false, loaded());
                break;
            case PENDING_BY_OFFER:
            case PRESELECTED_BY_OFFER:
                // true asks for the offer's pending inscriptions, false for its preselected ones;
                // no search is passed.
                companyOffersService.getInscriptionsByOffer(offerId, listType == ListType.PENDING_BY_OFFER, null, false, loaded());
                break;
            case RECOMMENDED_BY_OFFER:
                companyOffersService.getRecommendedCandidatesByOffer(offerId, false, loaded());
                break;
            default:
                // Other types, PRESELECTED and RECOMMENDED among them, have no further page: the
                // view hears null at once.
                view.onMoreInscriptionsLoaded(null);
        }
    }

    /**
     * Generic so one callback fits each service's element type; the page itself is ignored.
     */
    private <T> ServiceCallbackTyped<List<T>> loaded() {
        return new ServiceCallbackTyped<List<T>>() {
            @Override
            public void onServiceResult(List<T> result) {
                if (view != null) {
                    // Hands over the whole list as it now stands, not just the new page.
                    view.onMoreInscriptionsLoaded(getDataList());
                }
            }

            @Override
            public void onServiceError(int code, String message) {
                if (view != null) {
                    view.onMoreInscriptionsLoaded(null);
                }
            }
        };
    }

    /** The subtitle names the offer of the inscription shown, when the offers home loaded it. */
    @Override
    public void getInscription(int position, ListType listType) {
        List<?> list = getDataList();
        // Positions out of range give null and return quietly, as candidate items do.
        Object item = position >= 0 && position < list.size() ? list.get(position) : null;
        if (!(item instanceof CJInscription)) {
            return;
        }
        String inscriptionOfferId = ((CJInscription) item).getOfferId();
        // Every matching offer with a title sets it, so the last match wins; no match leaves the
        // subtitle as it was.
        for (CJOffer offer : companyOffersService.getOffers()) {
            if (offer.getOfferId() != null && offer.getOfferId().equals(inscriptionOfferId) && offer.getTitle() != null) {
                view.setSubtitle(offer.getTitle());
            }
        }
    }

    @Override
    public void setRecommendedCandidateRefused() {
        // Goes back only once the list is empty; the list itself is not changed here.
        if (view != null && getDataList().isEmpty()) {
            view.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Load callbacks that answer later then see null and skip the view.
        view = null;
    }
}
