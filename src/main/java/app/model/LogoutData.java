/*
 * Holds the outcome of a logout: a success flag and an optional message that may be null. The
 * no-argument constructor reaches the two-argument one through the mask constructor, with both
 * values at their defaults.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutData {
    private final boolean success;

    private final String message;

    public LogoutData() {
        // Mask 3 sets bits 1 and 2, so success falls back to false and message falls back to null.
        this(false, null, 3, null);
    }

    public LogoutData(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    // Bits in mask select which arguments fall back to their defaults.
    public LogoutData(boolean success, String message, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given success but replaces message with null. marker is
        // ignored and only sets this signature apart.
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? null : message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutData)) {
            return false;
        }
        LogoutData logoutData = (LogoutData) obj;
        if (this.success != logoutData.success) {
            return false;
        }
        // message may be null; two null messages compare equal here.
        return Intrinsics.areEqual(this.message, logoutData.message);
    }

    @Override
    public int hashCode() {
        // For example, success true with a null message hashes to 1*31 + 0 = 31.
        int result = (this.success ? 1 : 0) * 31;
        String message = this.message;
        return result + (message == null ? 0 : message.hashCode());
    }

    @Override
    public String toString() {
        return "LogoutViewData(success=" + this.success + ", message=" + this.message + ")";
    }
}
