package com.zenmetra.jobs.base;

import com.zenmetra.jobs.R;

/**
 * Services of the catalogue API (positions and other shared lists).
 */
public class BaseCatalogService extends BaseService {
    public BaseCatalogService() {
        // The base URL comes from a string resource, so it follows the app's resources.
        super(R.string.catalog_service_url);
    }
}
