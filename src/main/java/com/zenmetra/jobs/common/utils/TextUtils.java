package com.zenmetra.jobs.common.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return !isNotEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The text with its first letter in upper case; null stays null. */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
