/*
 * The key-value reads and writes that StorageManager implements against its default file.
 */
package com.zenmetra.jobs.common.sharedpref;

public interface SharedPrefManager {
    String getString(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);
}
