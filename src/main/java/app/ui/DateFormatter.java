/*
 * Formats a date as day, month, four-digit year and 24-hour hour, minute and second, each
 * zero-padded and joined by underscores.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static final String formatFileTimestamp(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        String pattern = "dd_MM_yyyy_HH_mm_ss";
        // Uses the device's default locale, so the digits follow that locale.
        String format = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(PATTERN\u2026etDefault()).format(this)");
        return format;
    }
}
