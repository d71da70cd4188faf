/*
 * Keeps, in one process-wide instance, the sectors a candidate picks during onboarding and the
 * offer counts already fetched, and requests candidate sectors and offer counts from the REST API.
 * getInstance creates the instance on first use; select, unselect and the total all work on one
 * list, and countWallOffersBySectors fills the map that getCachedResultForParams reads, so a count
 * can be read back only after a request for it has produced a result.
 */
package com.zenmetra.jobs.candidate.onboarding.sectors;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.model.sector.CJCandidateSector;
import com.zenmetra.jobs.common.model.sector.extended.CountWallOfferParams;
import com.zenmetra.jobs.common.model.sector.extended.CountWallOfferResult;
import com.zenmetra.jobs.common.model.sector.extended.ExtendedSectorList;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.TypedResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The onboarding's sectors: the candidate sectors from the backend, the ones the candidate picks
 * (kept for the whole run of the app), and the count of open offers for a choice of sectors,
 * remembered per choice.
 */
public class OnboardingSectorService extends BaseService {
    private static OnboardingSectorService instance;
    private final List<CJCandidateSector> selectedSectors = new ArrayList<>();
    private final Map<CountWallOfferParams, Integer> countsByParams = new HashMap<>();

    /**
     * synchronized so two threads making the first call at once still share a single instance.
     */
    public static synchronized OnboardingSectorService getInstance() {
        if (instance == null) {
            instance = new OnboardingSectorService();
        }
        return instance;
    }

    /**
     * Returns the list itself, so callers see and can change the live selection.
     */
    public List<CJCandidateSector> getSelectedSectors() {
        return selectedSectors;
    }

    public void selectSector(CJCandidateSector sector) {
        // Nothing stops the same sector from being added twice; each add counts toward
        // getTotalSelectedSectors.
        selectedSectors.add(sector);
    }

    public void unselectSector(CJCandidateSector sector) {
        // Removes the first entry equal to sector by its equals, or nothing if there is none.
        selectedSectors.remove(sector);
    }

    public int getTotalSelectedSectors() {
        return selectedSectors.size();
    }

    /** The count remembered for these parameters, or -1. */
    public int getCachedResultForParams(CountWallOfferParams params) {
        Integer count = countsByParams.get(params);
        // -1 stands for no stored entry; a stored count of 0 comes back as 0.
        return count != null ? count : -1;
    }

    public void getCandidateSectors(ServiceCallbackTyped<List<CJCandidateSector>> callback) {
        restClient.getApiService().getCandidateSectors()
                .enqueue(new RestCallback<>(ResultType.GET_CANDIDATE_SECTORS, new TypedResultCallback<>(callback,
                        data -> ((ParseResult<ExtendedSectorList>) data).getResult().getSectors())));
    }

    public void countWallOffersBySectors(CountWallOfferParams params, ServiceCallbackTyped<Integer> callback) {
        restClient.getApiService().countWallOffers(params)
                .enqueue(new RestCallback<>(ResultType.COUNT_WALL_OFFERS, new TypedResultCallback<>(callback, data -> {
                    int count = ((ParseResult<CountWallOfferResult>) data).getResult().getHits().getTotal();
                    // The key is rebuilt from the filter id alone, so a later lookup hits when its
                    // params equal a CountWallOfferParams made from that id; the count is stored
                    // before it is handed back as the result.
                    countsByParams.put(new CountWallOfferParams(params.getFilterId()), count);
                    return count;
                })));
    }
}
