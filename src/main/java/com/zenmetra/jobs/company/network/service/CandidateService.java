package com.zenmetra.jobs.company.network.service;

import com.parse.FunctionCallback;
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

    public static synchronized CandidateService getInstance() {
        if (instance == null) {
            instance = new CandidateService();
        }
        return instance;
    }

    /** Preselects the pending inscriptions (cloud function acceptInscriptions); past the plan's limit the error is "Limit reached". */
    public void acceptInscriptions(List<String> inscriptionIds, ServiceCallback callback) {
        answer("acceptInscriptions", inscriptionIds, callback);
    }

    /** Refuses the pending inscriptions (cloud function refuseInscriptions). */
    public void refuseInscriptions(List<String> inscriptionIds, ServiceCallback callback) {
        answer("refuseInscriptions", inscriptionIds, callback);
    }

    public void refuseInscriptions(List<String> inscriptionIds, ServiceCallbackTyped<Boolean> callback) {
        new CloudQuery("refuseInscriptions").addParam("inscriptionIds", new ArrayList<>(inscriptionIds))
                .execute((FunctionCallback<Boolean>) (result, e) -> {
                    if (e != null) {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    } else {
                        callback.onServiceResult(result);
                    }
                });
    }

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
        instance = null;
    }
}
