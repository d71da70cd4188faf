package com.zenmetra.jobs.common.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return !isNotEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
