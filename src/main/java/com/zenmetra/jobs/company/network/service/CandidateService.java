package com.zenmetra.jobs.company.network.service;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidates of the logged-in company's offers: its answers to their inscriptions.
 */
public class CandidateService {
    private static CandidateService instance;

    /**
     * Created on first use. resetCandidatesData drops it, and the next call then gets a new, empty
     * instance.
     */
    public static synchronized CandidateService getInstance() {
        if (instance == null) {
            instance = new CandidateService();
        }
        return instance;
    }

    /** The form that Kotlin-style callers use (CandidateService.Companion.getInstance()). */
    public static final class Companion {
        public static CandidateService getInstance() {
            return CandidateService.getInstance();
        }
    }

    private List<ParseObject> candidates;
    private String currentSearchTextFilter;

    /**
     * The next page of the candidates nearest the point (cloud function getCandidatesAroundMe) whose name holds the
     * text, of the country when given, added to getCandidates(); clear starts again from the first page.
     */
    public void getCandidatesAroundMe(ParseGeoPoint location, String searchText, String country, boolean clear,
                                      Context context, ServiceCallback callback) {
        // clear, or the first search, starts a new list. Otherwise the page is added after the
        // candidates already brought.
        if (clear || candidates == null) {
            candidates = new ArrayList<>();
        }
        currentSearchTextFilter = searchText;
        // The call keeps the list it was asked for, so an answer that arrives after a clear fills
        // that list and not a newer one. skip is its size: with 40 already brought, the server is
        // asked for the 41st candidate onward.
        final List<ParseObject> page = candidates;
        new CloudQuery("getCandidatesAroundMe").withContext(context).addParam("location", location)
                .addParam("searchText", searchText).addParam("country", country).addParam("skip", page.size())
                .execute((FunctionCallback<List<ParseObject>>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        // Only the new page reaches the callback. The whole list is in
                        // getCandidates().
                        page.addAll(result);
                        callback.onServiceResult(result);
                    }
                });
    }

    /** The candidates that getCandidatesAroundMe has brought so far, nearest first. */
    public List<ParseObject> getCandidates() {
        // Returns null before the first search and after invalidateCandidatesCache.
        return candidates;
    }

    public String getCurrentSearchTextFilter() {
        return currentSearchTextFilter;
    }

    /** Forgets the candidates brought so far: the next search starts from the first page. */
    public void invalidateCandidatesCache() {
        candidates = null;
    }

    /** Preselects the pending inscriptions (cloud function acceptInscriptions); past the plan's limit the error is "Limit reached". */
    public void acceptInscriptions(List<String> inscriptionIds, ServiceCallback callback) {
        answer("acceptInscriptions", inscriptionIds, callback);
    }

    /** Refuses the pending inscriptions (cloud function refuseInscriptions). */
    public void refuseInscriptions(List<String> inscriptionIds, ServiceCallback callback) {
        answer("refuseInscriptions", inscriptionIds, callback);
    }

    /**
     * Same as the other refuseInscriptions, but its typed callback gets the server's Boolean.
     */
    public void refuseInscriptions(List<String> inscriptionIds, ServiceCallbackTyped<Boolean> callback) {
        // The ids are copied before sending, so the caller may change its own list afterwards.
        new CloudQuery("refuseInscriptions").addParam("inscriptionIds", new ArrayList<>(inscriptionIds))
                .execute((FunctionCallback<Boolean>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        callback.onServiceResult(result);
                    }
                });
    }

    /**
     * Shared by accept and refuse. The callback gets the server's result untyped, or the error's
     * code and message.
     */
    private void answer(String function, List<String> inscriptionIds, ServiceCallback callback) {
        new CloudQuery(function).addParam("inscriptionIds", new ArrayList<>(inscriptionIds))
                .execute((FunctionCallback<Object>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        callback.onServiceResult(result);
                    }
                });
    }

    /** The candidate of that id (cloud function findCandidatesBy); the callback gets a ParseUser. */
    public void findCandidatesBy(String id, ServiceCallback callback) {
        new CloudQuery("findCandidatesBy").addParam("id", id).execute((FunctionCallback<ParseUser>) (result, e) -> {
            if (e != null) {
                callback.onServiceError(e.getCode(), e.getMessage());
            } else {
                callback.onServiceResult(result);
            }
        });
    }

    /** Forgets the candidates kept for the company, which logs out. */
    public void resetCandidatesData() {
        // Drops the singleton, so the next getInstance() starts with no candidates. Anyone still
        // holding the old instance keeps its data.
        instance = null;
    }
}
