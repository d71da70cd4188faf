/*
 * Reads and writes key-value pairs in SharedPreferences files opened privately by name. Each
 * overload without a file name uses "jobsPreferences". Writes go through apply(), so they reach
 * memory at once and disk in the background. Booleans and contains() only ever touch the default
 * file.
 */
package com.zenmetra.jobs.common.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value storage: SharedPreferences files, "jobsPreferences" unless another file is
 * named.
 */
public class StorageManager implements SharedPrefManager {
    private static final String DEFAULT_FILE = "jobsPreferences";
    private final Context context;

    public StorageManager(Context context) {
        // Keeps the application context, so holding this object does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Opened again on every call; Android caches one instance per name, so repeated lookups are
     * cheap.
     */
    private SharedPreferences file(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getString(key, defaultValue, DEFAULT_FILE);
    }

    public String getString(String key, String defaultValue, String fileName) {
        // Returns the default when the key is absent, e.g. getString("k", "x") on a new file gives
        // "x".
        return file(fileName).getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        putString(key, value, DEFAULT_FILE);
    }

    public void putString(String key, String value, String fileName) {
        file(fileName).edit().putString(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, DEFAULT_FILE);
    }

    public long getLong(String key, long defaultValue, String fileName) {
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException rather than return the default.
        return file(fileName).getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        putLong(key, value, DEFAULT_FILE);
    }

    public void putLong(String key, long value, String fileName) {
        file(fileName).edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, DEFAULT_FILE);
    }

    public int getInt(String key, int defaultValue, String fileName) {
        return file(fileName).getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putInt(key, value, DEFAULT_FILE);
    }

    public void putInt(String key, int value, String fileName) {
        file(fileName).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return file(DEFAULT_FILE).getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        file(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    /**
     * Covers keys of any type, so a stored string also makes this true.
     */
    public Boolean contains(String key) {
        return file(DEFAULT_FILE).contains(key);
    }

    public void deleteValue(String key) {
        deleteValue(key, DEFAULT_FILE);
    }

    public void deleteValue(String key, String fileName) {
        // Removing a key that is absent changes nothing.
        file(fileName).edit().remove(key).apply();
    }
}
