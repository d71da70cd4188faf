package com.zenmetra.jobs.company.offer;

import com.parse.FunctionCallback;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.zenmetra.jobs.company.offer.network.GetCompanyOffersParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in company's offers and their inscriptions.
 */
public class CompanyOffersService {
    public static final int OFFERS_PAGE_SIZE = 10;
    public static final int INSCRIPTIONS_PAGE_SIZE = 20;
    private static CompanyOffersService instance;

    private final List<CJOffer> offers = new ArrayList<>();
    private boolean moreOffers = true;
    private final List<CJInscription> pendingInscriptionsByOffer = new ArrayList<>();
    private final List<CJInscription> preselectedInscriptionsByOffer = new ArrayList<>();
    private int inscriptionsByOfferTotal;

    public static synchronized CompanyOffersService getInstance() {
        if (instance == null) {
            instance = new CompanyOffersService();
        }
        return instance;
    }

    /** The company's offers loaded so far, newest first, with their status and counters. */
    public List<CJOffer> getOffers() {
        return offers;
    }

    /** Whether the last page was full, so that another may follow. */
    public boolean hasMoreOffers() {
        return moreOffers;
    }

    /**
     * Loads a page of the company's offers with their counters (cloud function getCompanyOffers): refreshing, the
     * first page again in place of those loaded; else the page after them. The callback gets the whole list.
     */
    public void getCompanyOffers(boolean refresh, ServiceCallbackTyped<List<CJOffer>> callback) {
        GetCompanyOffersParams params = new GetCompanyOffersParams(ParseUser.getCurrentUser().getObjectId(),
                refresh ? 0 : offers.size(), OFFERS_PAGE_SIZE, true);
        new CloudQuery("getCompanyOffers").addParam("fromCompanyId", params.getFromCompanyId())
                .addParam("skip", params.getSkip()).addParam("limit", params.getLimit())
                .addParam("getCounters", params.getGetCounters())
                .execute((FunctionCallback<List<Map<String, Object>>>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    if (refresh) {
                        offers.clear();
                    }
                    for (Map<String, Object> offer : result) {
                        offers.add(CJOfferCustom.createFromDictionary(new HashMap<>(offer)));
                    }
                    moreOffers = result.size() == OFFERS_PAGE_SIZE;
                    callback.onServiceResult(offers);
                });
    }

    /** Closes the offer on the server; the callback gets it closed, and the loaded list holds it so. */
    public void closeOffer(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        callOnOffer("closeOffer", offerId, callback);
    }

    /** Opens the offer again for another period; the callback gets it renewed, and the loaded list holds it so. */
    public void renewOffer(String offerId, ServiceCallbackTyped<CJOffer> callback) {
        callOnOffer("renewOffer", offerId, callback);
    }

    /** One chat more on the loaded offer of that id (a chat that the company began on it). */
    public void incrementChatsCount(String offerId) {
        for (CJOffer offer : offers) {
            if (offerId.equals(offer.getOfferId())) {
                offer.setChatsCount(offer.getChatsCount() + 1);
            }
        }
    }

    private void callOnOffer(String function, String offerId, ServiceCallbackTyped<CJOffer> callback) {
        new CloudQuery(function).addParam("offerId", offerId).execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
                return;
            }
            CJOffer offer = CJOfferCustom.createFromDictionary(new HashMap<>(result));
            for (int i = 0; i < offers.size(); i++) {
                if (offerId.equals(offers.get(i).getOfferId())) {
                    offers.set(i, offer);
                }
            }
            callback.onServiceResult(offer);
        });
    }

    /** The pending inscriptions of the offer whose candidates are shown, loaded so far. */
    public List<CJInscription> getPendingInscriptionsByOffer() {
        return pendingInscriptionsByOffer;
    }

    public void clearLoadedPendingInscriptionsByOffer() {
        pendingInscriptionsByOffer.clear();
    }

    /** How many inscriptions the offer has in the state (and search) of the last page loaded. */
    public int getInscriptionsByOfferTotal() {
        return inscriptionsByOfferTotal;
    }

    /**
     * Loads a page of the offer's pending or preselected (accepted) inscriptions whose candidate's name holds the
     * search text, if any (cloud function getInscriptionsByOffer): refreshing, the first page in place of those
     * loaded; else the page after them. The callback gets the whole list.
     */
    public void getInscriptionsByOffer(String offerId, boolean pending, String searchText, boolean refresh,
                                       ServiceCallbackTyped<List<CJInscription>> callback) {
        List<CJInscription> inscriptions = pending ? pendingInscriptionsByOffer : preselectedInscriptionsByOffer;
        new CloudQuery("getInscriptionsByOffer").addParam("offerId", offerId).addParam("state", pending ? "pending" : "accepted")
                .addParam("searchText", searchText).addParam("skip", refresh ? 0 : inscriptions.size())
                .addParam("limit", INSCRIPTIONS_PAGE_SIZE)
                .execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    if (refresh) {
                        inscriptions.clear();
                    }
                    for (Object inscription : (List<?>) result.get("inscriptions")) {
                        inscriptions.add(CJInscription.createFromDictionary((Map<String, Object>) inscription));
                    }
                    inscriptionsByOfferTotal = ((Number) result.get("total")).intValue();
                    callback.onServiceResult(inscriptions);
                });
    }

    /** Forgets the offers kept for the company, which logs out. */
    public void reset() {
        instance = null;
    }
}
