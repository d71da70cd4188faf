/*
 * Null-safe wrappers around ParseObject.saveInBackground; the one-argument form also logs the
 * object under the tag "SAVE", while the callback form does not log.
 */
package com.zenmetra.jobs.common.utils;

import android.util.Log;

import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * Helper class to save parse objects and log the event
 */
public class ParseHelper {

    public static void saveInBackground(ParseObject object){
        if(object != null){
            Log.i("SAVE","saveInBackground: "+object.toString());
            object.saveInBackground();
        }
    }

    public static void saveInBackground(ParseObject object, SaveCallback callback){
        if(object != null){
            // For a null object nothing is saved and the callback is never called.
            object.saveInBackground(callback);
        }
    }
}
