/*
 * Reaches the backend's alert endpoints through the shared rest client: it saves a search alert,
 * lists search and company alerts, and deletes alerts of both kinds in one call. Each request is
 * enqueued rather than run in place. Its RestCallback is tagged with a ResultType and wraps a
 * TypedResultCallback, whose lambda turns the raw response into the value the caller's typed
 * callback expects.
 */
package com.zenmetra.jobs.candidate.search.alert;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity;
import com.zenmetra.jobs.common.entities.SearchAlertEntity;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.TypedResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The candidate's alerts on the backend: saved wall searches (with the names of their filters), and
 * the companies followed (company alerts: the alert's id and the company's name).
 */
public class SearchAlertService extends BaseService {
    private static SearchAlertService instance;

    /**
     * Created lazily on first use; synchronized so two threads cannot each build an instance.
     */
    public static synchronized SearchAlertService getInstance() {
        if (instance == null) {
            instance = new SearchAlertService();
        }
        return instance;
    }

    /** Answers the saved alert. */
    public void saveSearchAlert(SearchAlertEntity searchAlert, ServiceCallbackTyped<SearchAlertEntity> callback) {
        // The lambda casts the raw data to a ParseResult and hands its result to the callback.
        restClient.getApiService().saveSearchAlert(searchAlert).enqueue(new RestCallback<>(ResultType.SAVE_SEARCH_ALERT,
                new TypedResultCallback<>(callback, data -> ((ParseResult<SearchAlertEntity>) data).getResult())));
    }

    public void getSearchAlerts(ServiceCallbackTyped<List<SearchAlertEntity>> callback) {
        restClient.getApiService().getSearchAlerts().enqueue(new RestCallback<>(ResultType.GET_SEARCH_ALERTS,
                new TypedResultCallback<>(callback, data -> ((ParseResult<List<SearchAlertEntity>>) data).getResult())));
    }

    public void getCompanyAlerts(ServiceCallbackTyped<List<BaseObjectIdNameEntity>> callback) {
        restClient.getApiService().getCompanyAlerts().enqueue(new RestCallback<>(ResultType.GET_COMPANY_ALERTS,
                new TypedResultCallback<>(callback, data -> ((ParseResult<List<BaseObjectIdNameEntity>>) data).getResult())));
    }

    public void deleteAlerts(List<String> searchAlertIds, List<String> companyAlertIds, ServiceCallbackTyped<Boolean> callback) {
        Map<String, Object> alertIds = new HashMap<>();
        // Both id lists go in one request body under these two keys.
        alertIds.put("searchAlertIds", searchAlertIds);
        alertIds.put("companyAlertIds", companyAlertIds);
        restClient.getApiService().deleteAlerts(alertIds).enqueue(new RestCallback<>(ResultType.DELETE_ALERTS,
                new TypedResultCallback<>(callback, data -> true)));
    }
}
