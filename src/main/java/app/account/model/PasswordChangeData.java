/*
 * Wraps one optional error text from a password change. isEmpty treats a null and a zero-length
 * text alike, and equality and hashing compare that text by value.
 */
package app.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeData {
    private final String error;

    public final String getError() {
        return this.error;
    }

    /**
     * Returns true both for a null error and for "", so callers cannot tell these two cases apart
     * here.
     */
    public final boolean isEmpty() {
        CharSequence error = this.error;
        return error == null || error.length() == 0;
    }

    public PasswordChangeData(String error) {
        this.error = error;
    }

    /**
     * Mask bit 1 replaces the given error with null.
     */
    public PasswordChangeData(String error, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : error);
    }

    /**
     * Mask 1 leaves error null, so a fresh instance reports isEmpty as true.
     */
    public PasswordChangeData() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PasswordChangeData)) {
            return false;
        }
        PasswordChangeData other = (PasswordChangeData)object;
        if (!Intrinsics.areEqual(this.error, other.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String error = this.error;
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public String toString() {
        return "PasswordChangeData(error=" + this.error + ")";
    }
}
