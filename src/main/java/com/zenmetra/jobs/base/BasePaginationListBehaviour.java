package com.zenmetra.jobs.base;

import com.zenmetra.jobs.common.pagination.INextPageBehaviour;
import com.zenmetra.jobs.common.pagination.PageManager;

/**
 * Base pagination behaviour that holds a page manager.
 *
 */

public abstract class BasePaginationListBehaviour implements INextPageBehaviour {

    /**
     * Page manager object instance that encapsulates page calculus logic
     */
    protected PageManager pageManager = new PageManager();

    /**
     * Retrieves the page manager associated to the behaviour
     *
     * @return Page manager object
     */
    public PageManager getPageManager() {
        // The manager is created with the behaviour and never replaced here, so every caller gets
        // the same instance and shares its page state.
        return pageManager;
    }
}
