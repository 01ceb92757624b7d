/*
 * Records whether a sign-out succeeded, together with an optional message. The result is an
 * immutable value with field-by-field equality, hashing and text form. The default-filling
 * constructors produce an unsuccessful result with no message.
 */
package app.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignOutData {
    private final boolean success;
    private final String signOutMessage;

    public final String getSignOutMessage() {
        return this.signOutMessage;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public SignOutData(boolean success, String signOutMessage) {
        this.success = success;
        this.signOutMessage = signOutMessage;
    }

    /**
     * Mask bit 1 forces success to false and bit 2 forces the message to null, whatever values
     * were passed in.
     */
    public SignOutData(boolean success, String signOutMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? null : signOutMessage);
    }

    /**
     * Mask 3 applies both defaults, giving success false and a null message.
     */
    public SignOutData() {
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignOutData)) {
            return false;
        }
        SignOutData other = (SignOutData)object;
        if (this.success != other.success) return false;
        if (!Intrinsics.areEqual(this.signOutMessage, other.signOutMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 before it is multiplied by 31, so success true with a null
        // message hashes to 31, and success false with a null message hashes to 0.
        int success = this.success ? 1 : 0;
        int result = success * 31;
        String signOutMessage = this.signOutMessage;
        return result + (signOutMessage == null ? 0 : signOutMessage.hashCode());
    }

    @Override
    public String toString() {
        boolean success = this.success;
        String signOutMessage = this.signOutMessage;
        return "SignOutData(success=" + success + ", signOutMessage=" + signOutMessage + ")";
    }
}
