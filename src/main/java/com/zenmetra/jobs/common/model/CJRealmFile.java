package com.zenmetra.jobs.common.model;

/**
 * The local-storage files: the shared catalogues, the views built from them, and the user's own
 * entities.
 */
public enum CJRealmFile {
    /**
     * CJCurrency rows are kept in COMMON.
     */
    COMMON, VIEW, ENTITIES
}
