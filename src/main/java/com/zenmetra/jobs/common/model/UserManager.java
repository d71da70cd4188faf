/*
 * Eagerly created singleton that passes Parse object saves to ParseHelper's background save.
 * saveEventually saves only if the initialization flag is set or over five seconds have passed
 * since construction; save forwards unconditionally. After reset the static instance is null, so
 * getInstance returns null.
 */
package com.zenmetra.jobs.common.model;

import com.zenmetra.jobs.common.utils.ParseHelper;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import java.util.Calendar;

public class UserManager {

    private static UserManager ourInstance = new UserManager();

    /**
     * True from the start; only reset clears it and completeInitialization restores it.
     */
    private boolean isInitializationCompleted = true;

    /**
     * Construction time in epoch milliseconds, base of the five-second grace period.
     */
    private long instantiationTime = 0;

    public static UserManager getInstance() {
        return ourInstance;
    }

    private UserManager() {
        instantiationTime = Calendar.getInstance().getTimeInMillis();
    }

    public void saveEventually(ParseObject parseObject) {
        // If both checks fail the object is discarded, not queued.
        if (isInitializationCompleted || isInitializationTimeExceded()) {
            save(parseObject);
        }
    }

    public void save(ParseObject parseObject) {
        save(parseObject, null);
    }

    public void save(ParseObject parseObject, SaveCallback saveCallback) {
        // Null callback uses the overload without one.
        if (saveCallback != null) {
            ParseHelper.saveInBackground(parseObject, saveCallback);
        } else {
            ParseHelper.saveInBackground(parseObject);
        }
    }


    public void completeInitialization() {
        isInitializationCompleted = true;
    }

    public void reset() {
        // Zeroing the start time makes the grace check pass for any present clock, so a kept
        // reference still saves.
        isInitializationCompleted = false;
        instantiationTime = 0;
        ourInstance = null;
    }

    // True once more than 5 seconds have passed since instantiation
    private boolean isInitializationTimeExceded() {
        Calendar.getInstance();
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Example: instantiated at 2000 ms, true from 7001 ms; exactly 7000 is still false.
        return instantiationTime + 5000L  < currentTimeMillis;
    }

}
