package com.zenmetra.jobs.common.model;

/**
 * A local-storage row.
 */
public interface ICJRealmObject {
    /** The name of the primary-key field. */
    String getPrimaryKey();
}
