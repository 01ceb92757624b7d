/*
 * Returns false for null, empty or whitespace-only input; any other text must match Android's
 * Patterns.EMAIL_ADDRESS as a whole.
 */
package app.ui;

import android.util.Patterns;

import kotlin.text.StringsKt;

public final class EmailValidator {
    public static final boolean isValidEmail(CharSequence email) {
        boolean isBlank;
        if (email == null || StringsKt.isBlank(email)) {
            isBlank = true;
        } else {
            isBlank = false;
        }
        if (isBlank) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
