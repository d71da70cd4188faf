package com.zenmetra.jobs.company.offer;

import com.parse.FunctionCallback;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.zenmetra.jobs.company.offer.network.GetCompanyOffersParams;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import android.app.Activity;
import android.content.Context;

import com.parse.ParseObject;

/**
 * The logged-in company's offers and their inscriptions.
 */
public class CompanyOffersService {
    /**
     * Sent as the limit. A page of exactly this size is taken to mean that another may follow.
     */
    public static final int OFFERS_PAGE_SIZE = 10;
    /**
     * The limit for every inscription and recommended-candidate page. Screens compare the new rows
     * against it to decide whether to page on.
     */
    public static final int INSCRIPTIONS_PAGE_SIZE = 20;
    private static CompanyOffersService instance;

    /**
     * The lists are final and are cleared in place, so screens that hold them see every load
     * without fetching them again.
     */
    private final List<CJOffer> offers = new ArrayList<>();
    /**
     * Stays true until a page comes back short.
     */
    private boolean moreOffers = true;
    private final List<CJInscription> pendingInscriptionsByOffer = new ArrayList<>();
    private final List<CJInscription> preselectedInscriptionsByOffer = new ArrayList<>();
    /**
     * Shared by the offer's pending, preselected and recommended loads. It holds the total of
     * whichever of them loaded last.
     */
    private int inscriptionsByOfferTotal;
    private final List<CJInscription> pendingInscriptions = new ArrayList<>();
    private final List<CJCandidate> recommendedByOffer = new ArrayList<>();
    private int pendingInscriptionsTotal;
    private boolean anyActiveOffer;
    /**
     * Inscriptions fetched one by one, keyed by id. This class only adds to it, and reset() leaves
     * it with the old instance.
     */
    private final Map<String, ParseObject> loadedInscriptionObjects = new HashMap<>();
    private ParseObject lastLoadedInscription;
    private final List<ParseObject> pendingInscriptionRows = new ArrayList<>();
    private final List<ParseObject> preselectedInscriptionRows = new ArrayList<>();

    /**
     * Created on first use. reset() drops it, and the next call starts with empty lists.
     */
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
        // Needs a logged-in user. skip is the number of offers loaded so far: with 20 loaded, skip
        // 20 and limit 10 ask for the third page.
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
                    // The old offers are cleared only once the first page has arrived, so a failed
                    // refresh keeps them.
                    if (refresh) {
                        offers.clear();
                    }
                    for (Map<String, Object> offer : result) {
                        offers.add(CJOfferCustom.createFromDictionary(new HashMap<>(offer)));
                    }
                    // A page of 10 means more may follow, while 7 ends the list. When the last
                    // page holds exactly 10, one more load comes back empty.
                    moreOffers = result.size() == OFFERS_PAGE_SIZE;
                    callback.onServiceResult(offers);
                });
    }

    // ---- The older screens' lists, as Parse rows over the same offers and inscriptions ----
    private final List<ParseObject> offerObjects = new ArrayList<>();
    /**
     * How many of the public profile's offers have been loaded. Unlike offerObjects, it keeps no
     * rows.
     */
    private int companyOffersLoaded;
    private final List<ParseObject> pendingInscriptionObjectsByOffer = new ArrayList<>();
    private final List<ParseObject> preselectedInscriptionObjectsByOffer = new ArrayList<>();
    private final List<ParseObject> archivedInscriptionRows = new ArrayList<>();

    /** The logged-in company's offers as Offer rows (the older screens' list), loaded so far. */
    public List<ParseObject> getOfferObjects() {
        return offerObjects;
    }

    public void clearLoadedOffers() {
        offerObjects.clear();
    }

    /**
     * Loads a page of the logged-in company's offers as Offer rows with their counters into getOfferObjects:
     * refreshing, the first page in place of those loaded; else the page after them. The callback gets the page.
     */
    public void getOffersForCurrentUser(FunctionCallback<List<ParseObject>> callback, boolean refresh, Context context) {
        // skip counts the rows loaded so far. The rows are replaced on a refresh, and extended
        // otherwise, only when the page arrives without an error.
        loadOffersForCompany(ParseUser.getCurrentUser().getObjectId(), refresh ? 0 : offerObjects.size(), (page, e) -> {
            if (e == null) {
                if (refresh) {
                    offerObjects.clear();
                }
                offerObjects.addAll(page);
            }
            // The callback gets this page alone, never the whole list.
            callback.done(page, e);
        });
    }

    /**
     * Loads a page of a company's offers as Offer rows (its public profile's list): refreshing, the first page; else
     * the page after those this call loaded before. The callback gets the page.
     */
    public void getOffersForCompany(FunctionCallback<List<ParseObject>> callback, boolean refresh, String companyId, Activity activity) {
        // One counter serves whichever company was asked for last. Paging a different company must
        // start with refresh.
        loadOffersForCompany(companyId, refresh ? 0 : companyOffersLoaded, (page, e) -> {
            if (e == null) {
                // A refresh resets the count to this page's size, for example 0 + 10. Otherwise
                // the page adds to the count, for example 10 + 4 gives 14.
                companyOffersLoaded = (refresh ? 0 : companyOffersLoaded) + page.size();
            }
            callback.done(page, e);
        });
    }

    /** A page of the company's offers, newest first (cloud function getOffersForCompany), with counters for its own. */
    private void loadOffersForCompany(String companyId, int skip, FunctionCallback<List<ParseObject>> callback) {
        new CloudQuery("getOffersForCompany").addParam("companyId", companyId).addParam("skip", skip)
                .addParam("limit", OFFERS_PAGE_SIZE).execute(callback);
    }

    /**
     * Loads the offer's pending inscriptions as Inscription rows with their candidates (the older list): refreshing,
     * the first page in place of those loaded; else the page after them. The callback gets the whole list.
     */
    public void getCandidatesInscriptionsByOffer(String offerId, boolean refresh, FunctionCallback<List<ParseObject>> callback) {
        loadInscriptionObjects(offerId, "pending", null, pendingInscriptionObjectsByOffer, refresh, callback);
    }

    /** As getCandidatesInscriptionsByOffer, for the offer's preselected (accepted) inscriptions. */
    public void getPreselectedInscriptionsByOffer(String offerId, boolean refresh, FunctionCallback<List<ParseObject>> callback) {
        loadInscriptionObjects(offerId, "accepted", null, preselectedInscriptionObjectsByOffer, refresh, callback);
    }

    /**
     * A page of the offer's inscriptions (all the company's without an offer) in the state, archived or not if asked,
     * newest first (cloud function getOfferInscriptionObjects).
     */
    private void loadInscriptionObjects(String offerId, String state, Boolean archived, List<ParseObject> inscriptions,
                                        boolean refresh, FunctionCallback<List<ParseObject>> callback) {
        new CloudQuery("getOfferInscriptionObjects").addParam("offerId", offerId).addParam("state", state)
                .addParam("archived", archived)
                .addParam("skip", refresh ? 0 : inscriptions.size()).addParam("limit", INSCRIPTIONS_PAGE_SIZE)
                .execute((FunctionCallback<List<ParseObject>>) (page, e) -> {
                    if (e != null) {
                        callback.done(null, e);
                        return;
                    }
                    // Cleared only after a successful answer, so a failed refresh keeps the rows.
                    if (refresh) {
                        inscriptions.clear();
                    }
                    inscriptions.addAll(page);
                    // The callback gets the kept list itself, which the next load changes.
                    callback.done(inscriptions, null);
                });
    }

    /** How many pending inscriptions the company's offers have (the older home's first tab). */
    public void countPendingInscriptionsForCompany(FunctionCallback<Integer> callback) {
        countInscriptionObjects("pending", null, callback);
    }

    /** How many preselected (accepted) inscriptions of the company's offers are not archived (its second tab). */
    public void countPreselectedInscriptionsForcompany(FunctionCallback<Integer> callback) {
        countInscriptionObjects("accepted", false, callback);
    }

    /** How many inscriptions of the company's offers are in the state, archived or not if asked (cloud function countOfferInscriptionObjects). */
    private void countInscriptionObjects(String state, Boolean archived, FunctionCallback<Integer> callback) {
        // The count arrives as some Number. null reaches the callback only together with an error.
        new CloudQuery("countOfferInscriptionObjects").addParam("state", state).addParam("archived", archived)
                .execute((FunctionCallback<Number>) (count, e) -> callback.done(e == null ? count.intValue() : null, e));
    }

    /** The company's archived preselected inscriptions as Parse rows, loaded so far. */
    public List<ParseObject> getArchivedInscriptions() {
        return archivedInscriptionRows;
    }

    /**
     * Loads a page of the company's archived preselected inscriptions with their candidates: refreshing, the first
     * page in place of those loaded; else the page after them. The callback gets the whole list.
     */
    public void getArchivedInscriptionsForCompany(FunctionCallback<List<ParseObject>> callback, boolean refresh) {
        // A null offerId covers the company's inscriptions across all its offers. true restricts
        // them to archived ones.
        loadInscriptionObjects(null, "accepted", true, archivedInscriptionRows, refresh, callback);
    }

    /**
     * Loads a page of the company's preselected inscriptions that are not archived, with their candidates, into
     * getPreselectedInscriptions: refreshing, the first page in place of those loaded; else the page after them. The
     * callback gets the whole list.
     */
    public void getPreselectedInscriptionsForCompany(FunctionCallback<List<ParseObject>> callback, boolean refresh, Context context) {
        // Fills the same list that getPreselectedInscriptions returns.
        loadInscriptionObjects(null, "accepted", false, getPreselectedInscriptions(), refresh, callback);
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
            // offerId must not be null. Every loaded offer with that id counts the chat.
            if (offerId.equals(offer.getOfferId())) {
                offer.setChatsCount(offer.getChatsCount() + 1);
            }
        }
    }

    private void callOnOffer(String function, String offerId, ServiceCallbackTyped<CJOffer> callback) {
        // The server's offer replaces the loaded one with the same id in its place. An offer that
        // was not loaded only reaches the callback.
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
        // The total is written for either state, so it is the total of the state that loaded last.
        loadInscriptions(offerId, pending ? "pending" : "accepted", searchText,
                pending ? pendingInscriptionsByOffer : preselectedInscriptionsByOffer, refresh,
                result -> inscriptionsByOfferTotal = ((Number) result.get("total")).intValue(), callback);
    }

    /**
     * A page of inscriptions (cloud function getInscriptionsByOffer) into the list: in place of its rows, refreshing;
     * else after them. onPage reads the rest of the answer before the callback gets the whole list.
     */
    private void loadInscriptions(String offerId, String state, String searchText, List<CJInscription> inscriptions, boolean refresh,
                                  Consumer<Map<String, Object>> onPage, ServiceCallbackTyped<List<CJInscription>> callback) {
        new CloudQuery("getInscriptionsByOffer").addParam("offerId", offerId).addParam("state", state)
                .addParam("searchText", searchText).addParam("skip", refresh ? 0 : inscriptions.size())
                .addParam("limit", INSCRIPTIONS_PAGE_SIZE)
                .execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    // Cleared only after a successful answer, so a failed refresh keeps the rows.
                    if (refresh) {
                        inscriptions.clear();
                    }
                    for (Object inscription : (List<?>) result.get("inscriptions")) {
                        inscriptions.add(CJInscription.createFromDictionary((Map<String, Object>) inscription));
                    }
                    // Runs before the callback, so the totals are already set when the screen
                    // reads them.
                    onPage.accept(result);
                    callback.onServiceResult(inscriptions);
                });
    }

    /**
     * Loads a page of the offer's recommended candidates that were not discarded (cloud function
     * getRecommendedCandidatesByOffer): refreshing, the first page in place of those loaded; else the page after them.
     * The callback gets the whole list; their number is the offer's total.
     */
    public void getRecommendedCandidatesByOffer(String offerId, boolean refresh, ServiceCallbackTyped<List<CJCandidate>> callback) {
        // skip is the number of candidates loaded so far. A discard removes a candidate from the
        // server's list and from this one, so skip stays in step.
        new CloudQuery("getRecommendedCandidatesByOffer").addParam("offerId", offerId)
                .addParam("skip", refresh ? 0 : recommendedByOffer.size()).addParam("limit", INSCRIPTIONS_PAGE_SIZE)
                .execute((FunctionCallback<Map<String, Object>>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    if (refresh) {
                        recommendedByOffer.clear();
                    }
                    for (Object candidate : (List<?>) result.get("candidates")) {
                        recommendedByOffer.add(CJCandidate.Companion.createFromDictionary((Map<String, Object>) candidate));
                    }
                    // Writes the same total that the offer's inscription loads write.
                    inscriptionsByOfferTotal = ((Number) result.get("total")).intValue();
                    callback.onServiceResult(recommendedByOffer);
                });
    }

    /** The pending inscriptions of all the company's offers, loaded so far (the candidates page's rows). */
    public List<CJInscription> getPendingInscriptionsData() {
        return pendingInscriptions;
    }

    public void clearLoadedPendingInscriptions() {
        pendingInscriptions.clear();
    }

    /** How many pending inscriptions the company's offers have (in the search of the last page loaded). */
    public int getPendingInscriptionsTotal() {
        return pendingInscriptionsTotal;
    }

    /** Whether one of the company's offers was open at the last load of its pending inscriptions. */
    public boolean hasAnyActiveOffer() {
        return anyActiveOffer;
    }

    /**
     * Loads a page of the pending inscriptions of all the company's offers whose candidate's name or position holds
     * the search text, if any (cloud function getInscriptionsByOffer without an offer): refreshing, the first page in
     * place of those loaded; else the page after them. The callback gets the whole list.
     */
    public void getPendingInscriptionsForCompany(String searchText, boolean refresh, ServiceCallbackTyped<List<CJInscription>> callback) {
        loadInscriptions(null, "pending", searchText, pendingInscriptions, refresh, result -> {
            pendingInscriptionsTotal = ((Number) result.get("total")).intValue();
            // Only a Boolean true counts. A missing or null value reads as false.
            anyActiveOffer = Boolean.TRUE.equals(result.get("hasActiveOffers"));
        }, callback);
    }

    /** The offer has that many pending inscriptions less (preselected or refused), and so has the company. */
    public synchronized void decrementPendingCandidatesCount(String offerId, List<String> inscriptionIds) {
        for (CJOffer offer : offers) {
            if (offerId.equals(offer.getOfferId())) {
                // Lowers the count by the number of ids: 3 answered out of 12 leave 9.
                offer.setCandidatesCount(offer.getCandidatesCount() - inscriptionIds.size());
            }
        }
        decrementPendingCandidatesGeneralCount(inscriptionIds.size());
    }

    public synchronized void decrementPendingCandidatesGeneralCount(int count) {
        // Floors at 0: 2 - 5 gives 0, not -3.
        pendingInscriptionsTotal = Math.max(0, pendingInscriptionsTotal - count);
    }

    public synchronized void incrementPreselectedCount(String offerId, List<String> inscriptionIds) {
        for (CJOffer offer : offers) {
            if (offerId.equals(offer.getOfferId())) {
                offer.setPreselectedCount(offer.getPreselectedCount() + inscriptionIds.size());
            }
        }
    }

    /** The loaded inscriptions that were preselected are so. */
    public void updatePreselectedCandidatesLocally(List<String> inscriptionIds) {
        // Changes only the two CJInscription pending lists. The rows stay in them, now accepted,
        // until removeLoadedPendingInscriptions.
        for (List<CJInscription> inscriptions : Arrays.asList(pendingInscriptions, pendingInscriptionsByOffer)) {
            for (CJInscription inscription : inscriptions) {
                if (inscriptionIds.contains(inscription.getObjectId())) {
                    inscription.setState("accepted");
                }
            }
        }
    }

    /** The answered inscriptions leave the loaded pending lists. */
    public void removeLoadedPendingInscriptions(List<String> inscriptionIds) {
        // Each row is checked against the id list, so the cost is rows times ids.
        pendingInscriptions.removeIf(inscription -> inscriptionIds.contains(inscription.getObjectId()));
        pendingInscriptionsByOffer.removeIf(inscription -> inscriptionIds.contains(inscription.getObjectId()));
    }

    /** The preselected inscriptions of the offer whose candidates are shown, loaded so far. */
    public List<CJInscription> getPreselectedInscriptionsByOffer() {
        return preselectedInscriptionsByOffer;
    }

    /** The recommended candidates of the offer whose candidates are shown, loaded so far. */
    public List<CJCandidate> getRecommendedCandidatesByOfferData() {
        return recommendedByOffer;
    }

    /**
     * The offer no longer recommends the candidate (cloud function discardRecommendedCandidate): the candidate leaves
     * the loaded recommended list.
     */
    public void discardRecommendedCandidate(String offerId, String candidateId, ServiceCallbackTyped<Boolean> callback) {
        new CloudQuery("discardRecommendedCandidate").addParam("offerId", offerId).addParam("candidateId", candidateId)
                .execute((FunctionCallback<Boolean>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    // The candidate is removed only after the server agrees, so a failed discard
                    // leaves the list as it was.
                    recommendedByOffer.removeIf(candidate -> candidateId.equals(candidate.getObjectId()));
                    // Floors the shared total at 0.
                    inscriptionsByOfferTotal = Math.max(0, inscriptionsByOfferTotal - 1);
                    callback.onServiceResult(result);
                });
    }

    /**
     * Loads the inscription with its candidate, offer and company (cloud function getInscription); it is then the last
     * loaded one, and the one of its position in the loaded lists.
     */
    public void fetchInscription(String inscriptionId, ServiceCallbackTyped<ParseObject> callback) {
        new CloudQuery("getInscription").addParam("inscriptionId", inscriptionId)
                .execute((FunctionCallback<ParseObject>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                        return;
                    }
                    // Kept by inscription id, so loadedObjectAt can find it from a row's position
                    // in the lists.
                    loadedInscriptionObjects.put(inscriptionId, result);
                    lastLoadedInscription = result;
                    callback.onServiceResult(result);
                });
    }

    public ParseObject getLastLoadedInscription() {
        return lastLoadedInscription;
    }

    /** The loaded inscription (fetchInscription) at that position of the company's pending ones; else null. */
    public ParseObject getPendingInscriptionByPosition(int position) {
        return loadedObjectAt(pendingInscriptions, position);
    }

    public ParseObject getPendingInscriptionByOfferByPosition(int position) {
        return loadedObjectAt(pendingInscriptionsByOffer, position);
    }

    public ParseObject getPreselectedInscriptionByPosition(int position) {
        return loadedObjectAt(preselectedInscriptionsByOffer, position);
    }

    private ParseObject loadedObjectAt(List<CJInscription> inscriptions, int position) {
        // A position out of range, or an inscription not yet fetched, gives null.
        return position >= 0 && position < inscriptions.size()
                ? loadedInscriptionObjects.get(inscriptions.get(position).getObjectId()) : null;
    }

    /** The company answered the pending inscription of the offer (its new state): the loaded lists and counters say so. */
    public void onInscriptionAnswered(String offerId, String inscriptionId, String state) {
        // A list of one, for the counter methods that take lists.
        List<String> ids = Arrays.asList(inscriptionId);
        decrementPendingCandidatesCount(offerId, ids);
        // Only an accepted answer counts as preselected. Any other state lowers just the pending
        // counts.
        if ("accepted".equals(state)) {
            incrementPreselectedCount(offerId, ids);
        }
        // The row stays in the pending lists, marked with its new state.
        for (List<CJInscription> inscriptions : Arrays.asList(pendingInscriptions, pendingInscriptionsByOffer)) {
            for (CJInscription inscription : inscriptions) {
                if (inscriptionId.equals(inscription.getObjectId())) {
                    inscription.setState(state);
                }
            }
        }
    }

    /** The company's pending inscriptions as Parse rows, loaded so far (the older screens' list). */
    public List<ParseObject> getPendingInscriptions() {
        return pendingInscriptionRows;
    }

    /** The company's preselected inscriptions as Parse rows (the older screens' list). */
    public List<ParseObject> getPreselectedInscriptions() {
        return preselectedInscriptionRows;
    }

    /**
     * Loads a page of the company's pending inscriptions as Parse rows with their candidate and offer, newest first:
     * refreshing, the first page in place of those loaded; else the page after them. The callback gets the page.
     */
    public void getPendingInscriptionsForCompany(FunctionCallback<List<ParseObject>> callback, boolean refresh, Context context) {
        // Taken before the load. On a refresh the whole list is the page; otherwise only the rows
        // past the old size are. For example, 20 before and 40 after gives rows 20 to 39.
        int loaded = refresh ? 0 : pendingInscriptionRows.size();
        loadInscriptionObjects(null, "pending", null, pendingInscriptionRows, refresh, (all, e) ->
                callback.done(e == null ? new ArrayList<>(all.subList(loaded, all.size())) : null, e));
    }

    /** Forgets the offers kept for the company, which logs out. */
    public void reset() {
        // Drops the singleton, so getInstance() starts empty after this. Lists already handed out
        // keep their rows.
        instance = null;
    }
}
