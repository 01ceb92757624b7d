/*
 * Counts below a thousand stay plain; larger ones are divided down to one decimal.
 */
package utils;

import java.util.Locale;

/**
 * Short counts for likes: 999 reads "999", 1500 "1.5K", 2000000 "2M".
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    public static String format(int count) {
        // abs lets negative counts use the same thresholds, so -2500 gives "-2.5K".
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        boolean millions = Math.abs(count) >= 1000000;
        // Locale.US keeps the dot; 12000 gives "12.0", which is trimmed to "12K".
        String text = String.format(Locale.US, "%.1f", count / (millions ? 1000000.0 : 1000.0));
        return (text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + (millions ? "M" : "K");
    }
}
