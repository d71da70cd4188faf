package com.zenmetra.jobs.base;

import androidx.annotation.StringRes;

import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.rest.RestClient;

/**
 * Base of the services that call the backend's REST API; the base URL is a setting.
 */
public class BaseService {

    protected final RestClient restClient;

    public BaseService() {
        this(R.string.rest_base_url);
    }

    /**
     * The resource id is resolved through JobsApplication.appContext, so that context must be set
     * before any service is built.
     */
    protected BaseService(@StringRes int baseUrl) {
        restClient = new RestClient(JobsApplication.appContext.getString(baseUrl));
    }

    /** Stops the requests that the service has under way. */
    public void cancelAllRequests() {
    }

    /** Forgets what the service keeps from earlier answers. */
    public void reset() {
    }
}
