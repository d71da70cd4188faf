package com.zenmetra.jobs.common.utils;

/**
 * Number formatting.
 */
public class MathUtils {

    /** The number with the locale's grouping, e.g. 1,234 in English. */
    public static String formatNumber(int number, java.util.Locale locale) {
        return java.text.NumberFormat.getIntegerInstance(locale).format(number);
    }

    /** A DecimalFormat pattern for the value: no decimals for a whole number, else up to maxDecimals. */
    public static String getDecimalFormatPattern(int maxDecimals, double value) {
        // Example: 3.0 gives "0". 3.25 with maxDecimals 2 gives "0.##", which prints 3.25.
        if (value == Math.floor(value)) {
            return "0";
        }
        StringBuilder pattern = new StringBuilder("0.");
        for (int i = 0; i < maxDecimals; i++) {
            pattern.append('#');
        }
        return pattern.toString();
    }
}
