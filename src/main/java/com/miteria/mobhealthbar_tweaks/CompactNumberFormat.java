/*
 * Shortens a number to text: under 1000 it prints the truncated whole number, otherwise two
 * decimals with a K/M/B/T suffix.
 */
package com.miteria.mobhealthbar_tweaks;

import java.util.Locale;

public final class CompactNumberFormat {
    private static final String[] SUFFIXES = {"K", "M", "B", "T"};

    private CompactNumberFormat() {}

    public static String format(double value) {
        if (value < 1000.0) return String.valueOf((long) value);
        double n = value / 1000.0;
        int i = 0;
        // Tests the rounded figure, so 999,995 gives 1.00M rather than 1000.00K.
        while (Math.round(n * 100.0) >= 100_000 && i < SUFFIXES.length - 1) {
            n /= 1000.0;
            i++;
        }
        return String.format(Locale.ROOT, "%.2f%s", n, SUFFIXES[i]);
    }
}
