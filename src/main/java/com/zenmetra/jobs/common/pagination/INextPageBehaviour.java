package com.zenmetra.jobs.common.pagination;

import com.zenmetra.jobs.common.network.callback.ServiceCallback;

import java.util.HashMap;

/**
 * Pagination strategy interface.
 */
public interface INextPageBehaviour {
    /**
     * Execute the next page load with the default strategy.
     * @param params Params required for make the call.
     * @param callback Callback.
     */
    void nextPage(HashMap<String, Object> params, ServiceCallback callback);
}
