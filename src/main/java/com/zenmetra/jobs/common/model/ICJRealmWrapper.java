package com.zenmetra.jobs.common.model;

/**
 * A model backed by a local-storage row of the class getObjectClassName, kept in getRealmFile.
 */
public interface ICJRealmWrapper<T> {
    CJRealmFile getRealmFile();

    Class<?> getObjectClassName();

    /**
     * Builds the row to store, while setObject reads the model's values back from a row.
     */
    T getObject();

    void setObject(T object);
}
