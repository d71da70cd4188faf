package com.zenmetra.jobs.common.localstorage.query;

/**
 * Builds a Query over the stored objects of one model class.
 */
public abstract class CJAbstractQueryBuilder<T> {
    private final Class<T> objectClass;

    protected CJAbstractQueryBuilder(Class<T> objectClass) {
        this.objectClass = objectClass;
    }

    /**
     * The model class whose stored rows the built query runs over.
     */
    public Class<T> getObjectClass() {
        return objectClass;
    }

    public abstract Query buildQuery();
}
