/*
 * Parses a decimal int from text and falls back to a default (0 in parseIntOrZero) for null, empty
 * or unparsable input. For example, "12" gives 12, while "1.5", " 7" or a value past the int range
 * gives the default.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class IntParser {
    public static final int parseIntOrZero(String value) {
        return parseIntOrDefault(value, 0);
    }

    public static final int parseIntOrDefault(String value, int defaultValue) {
        boolean isEmpty = true;
        if (value != null && value.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return defaultValue;
        }
        Integer parsed = StringsKt.toIntOrNull(value);
        return parsed == null ? defaultValue : parsed.intValue();
    }
}
