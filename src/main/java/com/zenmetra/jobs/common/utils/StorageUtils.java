/*
 * Reads and writes key-value pairs in the private SharedPreferences file "jobsPreferences" through
 * one lazily created shared instance. Every getter and setter first calls
 * checkPreferencesInitialization, which opens the file and an editor on first use; later calls
 * reuse them whatever context is passed. A missing key yields the caller's default value.
 */
package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility methods for the Local Storage
 */
public class StorageUtils {

    private SharedPreferences sharedPreferences;
    /**
     * One editor is shared by every put and delete, and each commits right after its change, so no
     * edit is left pending between calls.
     */
    private SharedPreferences.Editor editor;
    private static StorageUtils instance;

    public static StorageUtils getInstance() {
        // Created on the first call and then returned to every caller.
        if (instance == null) {
            instance = new StorageUtils();
        }
        return instance;
    }

    private void checkPreferencesInitialization(Context context) {
        if (sharedPreferences == null) {
            // Only the context from the first call is used to open the file; MODE_PRIVATE limits
            // access to this app.
            sharedPreferences = context.getSharedPreferences("jobsPreferences", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
    }

    public String getPreferencesString(Context context, String keyString, String defaultValue) {
        checkPreferencesInitialization(context);
        return sharedPreferences.getString(keyString, defaultValue);
    }

    public int getPreferencesInt(Context context, String keyString, int defaultValue) {
        checkPreferencesInitialization(context);
        return sharedPreferences.getInt(keyString, defaultValue);
    }

    public float getPreferencesFloat(Context context, String keyString, float defaultValue) {
        checkPreferencesInitialization(context);
        return sharedPreferences.getFloat(keyString, defaultValue);
    }

    public boolean getPreferencesBoolean(Context context, String keyString, boolean defaultValue) {
        checkPreferencesInitialization(context);
        return sharedPreferences.getBoolean(keyString, defaultValue);
    }

    public long getPreferencesLong(Context context, String keyString, long defaultValue) {
        checkPreferencesInitialization(context);
        return sharedPreferences.getLong(keyString, defaultValue);
    }

    public void putPreferenteString(Context context, String keyString, String value) {
        checkPreferencesInitialization(context);
        editor.putString(keyString, value);
        // commit writes to storage synchronously on the calling thread before returning, and its
        // boolean result is not used here.
        editor.commit();
    }

    public void putPreferenceInt(Context context, String keyString, int value) {
        checkPreferencesInitialization(context);
        editor.putInt(keyString, value);
        editor.commit();
    }

    public void putPreferenceBoolean(Context context, String keyString, boolean value) {
        checkPreferencesInitialization(context);
        editor.putBoolean(keyString, value);
        editor.commit();
    }

    public void putPreferenceLong(Context context, String keyString, long value) {
        checkPreferencesInitialization(context);
        editor.putLong(keyString, value);
        editor.commit();
    }

    public void deletePreferenceValue(Context context, String keyString) {
        checkPreferencesInitialization(context);
        editor.remove(keyString);
        // Removing a key that is not stored still commits and leaves the file unchanged.
        editor.commit();
    }

    public Boolean contains(Context context, String keyString) {
        checkPreferencesInitialization(context);
        // Checks only that the key exists, whatever type was stored, and returns the answer boxed
        // as Boolean.
        return sharedPreferences.contains(keyString);
    }
}
