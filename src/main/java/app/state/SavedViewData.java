/*
 * Immutable view-state snapshot that holds an optional error message and a logged-out flag. It has
 * value equality and a masked constructor that supplies defaults.
 */
package app.state;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedViewData {
    private final String errorMessage;
    private final boolean isLoggedOut;

    public SavedViewData(String errorMessage, boolean isLoggedOut) {
        this.errorMessage = errorMessage;
        this.isLoggedOut = isLoggedOut;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final boolean isErrorMessageBlank() {
        CharSequence message = errorMessage;
        // Only null or empty counts as blank; a message made of spaces returns false.
        return message == null || message.length() == 0;
    }

    public final boolean isLoggedOut() {
        return isLoggedOut;
    }

    // Mask bit 1 defaults errorMessage to null, bit 2 defaults isLoggedOut to false.
    public SavedViewData(String errorMessage, boolean isLoggedOut, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? false : isLoggedOut);
    }

    public SavedViewData() {
        // Mask 3 sets both bits, so this yields errorMessage null and isLoggedOut false whatever
        // values are passed.
        this(null, false, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedViewData)) {
            return false;
        }
        SavedViewData other = (SavedViewData) o;
        if (!Objects.equals(errorMessage, other.errorMessage)) {
            return false;
        }
        return isLoggedOut == other.isLoggedOut;
    }

    @Override
    public int hashCode() {
        String message = errorMessage;
        // For example, a null message with isLoggedOut true gives 0 * 31 + 1 = 1; equal objects
        // always hash equally because both fields also feed equals.
        int result = (message == null ? 0 : message.hashCode()) * 31;
        return result + (isLoggedOut ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SavedViewData(errorMessage=" + errorMessage + ", isLoggedOut=" + isLoggedOut + ")";
    }
}
