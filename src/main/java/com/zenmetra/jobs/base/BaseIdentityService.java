package com.zenmetra.jobs.base;

import com.zenmetra.jobs.R;

/**
 * Services of the identity API (candidates and companies).
 */
public class BaseIdentityService extends BaseService {
    public BaseIdentityService() {
        super(R.string.identity_service_url);
    }
}
