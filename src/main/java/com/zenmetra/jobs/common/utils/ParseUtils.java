package com.zenmetra.jobs.common.utils;

import com.parse.ParseObject;

/**
 * Safe reads of a ParseObject's fields.
 */
public class ParseUtils {

    /** The key's number as an int, or the default when the object has no number under the key. */
    public static int getSafeIntKey(ParseObject object, String key, int defaultValue) {
        Object value = object.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
