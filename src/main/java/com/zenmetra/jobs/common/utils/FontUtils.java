package com.zenmetra.jobs.common.utils;

import android.graphics.Typeface;

import com.zenmetra.jobs.JobsApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces of the app's fonts by name ("PT_SANS_BOLD", "PT_SANS_REGULAR", "ROBOTO_MEDIUM"): each is the file
 * assets/fonts/NAME.ttf, loaded once.
 */
public class FontUtils {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getTypefaceFromFontName(String fontName) {
        Typeface typeface = typefaces.get(fontName);
        // Cached per name for the whole process; the cache never shrinks.
        if (typeface == null) {
            // A missing asset makes createFromAsset throw, so nothing is cached for that name.
            typeface = Typeface.createFromAsset(JobsApplication.appContext.getAssets(), "fonts/" + fontName + ".ttf");
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
