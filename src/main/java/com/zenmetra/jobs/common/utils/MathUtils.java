package com.zenmetra.jobs.common.utils;

/**
 * Number formatting.
 */
public class MathUtils {

    /** A DecimalFormat pattern for the value: no decimals for a whole number, else up to maxDecimals. */
    public static String getDecimalFormatPattern(int maxDecimals, double value) {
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
