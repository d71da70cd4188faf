package com.zenmetra.jobs.common.utils;

import java.util.Collection;

/**
 * Checks on collections that may be null.
 */
public class ListUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
