package com.zenmetra.jobs.common.utils;

import com.parse.ParseInstallation;
import com.parse.ParseObject;

import java.util.Locale;

/**
 * Helpers over the Parse SDK's objects.
 */
public class ParseUtils {
    private static final ParseUtils instance = new ParseUtils();

    public static ParseUtils getInstance() {
        return instance;
    }

    /** The key's number as an int, or the default when the object has no number under the key. */
    public static int getSafeIntKey(ParseObject object, String key, int defaultValue) {
        Object value = object.get(key);
        // A missing key or a value of another type, such as the string "5", gives the default. A
        // double 2.9 is cut to 2.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /**
     * The language of this installation (the part before "-" of its localeIdentifier, e.g. "en"),
     * else the device's, as the suffix of localised column names such as "name_en".
     */
    public String getLocaleFromInstallation() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        String locale = installation != null ? installation.getString("localeIdentifier") : null;
        // Only the language part is kept: "pt-BR" gives "pt". A missing or empty identifier uses
        // the device language.
        return locale != null && !locale.isEmpty() ? locale.split("-")[0] : Locale.getDefault().getLanguage();
    }
}
