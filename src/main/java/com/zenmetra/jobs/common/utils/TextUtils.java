package com.zenmetra.jobs.common.utils;

/**
 * Same method names as android.text.TextUtils, so the import decides which class a file uses.
 */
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
        // Upper-cases in the device's locale, so the result for "i" depends on that locale.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** The same as {@link #capitalize(String)}, under the name the chats list uses. */
    public static String capitalizeFirstLetter(String text) {
        return capitalize(text);
    }

    /** The text with the first letter of each word in upper case; null stays null. */
    public static String capitalizeAllWords(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // The limit -1 keeps empty pieces, so double and trailing spaces survive the join.
        String[] words = text.split(" ", -1);
        for (int i = 0; i < words.length; i++) {
            words[i] = capitalize(words[i]);
        }
        return String.join(" ", words);
    }
}
