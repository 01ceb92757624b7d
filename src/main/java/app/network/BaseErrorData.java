package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * base error class
 */
public final class BaseErrorData {
    private final String message;
    private final Integer errorResId;
    private final Throwable throwable;
    private int errorCode;

    /**
     * Ctor
     *
     * @param message    error message
     * @param errorResId error resource id
     * @param throwable  error throwable
     * @param errorCode  error code
     */
    public BaseErrorData(String message, Integer errorResId, Throwable throwable, int errorCode) {
        this.message = message;
        this.errorResId = errorResId;
        this.throwable = throwable;
        this.errorCode = errorCode;
    }

    /**
     * @return error message
     */
    public final String getMessage() {
        return message;
    }

    /**
     * @return true if error is authorization error, false otherwise
     */
    public final boolean isUnauthorized() {
        // 401 is the HTTP Unauthorized status; any other code, including the default 0, reads as
        // not unauthorized.
        return errorCode == 401;
    }

    /**
     * Ctor that replaces each argument whose bit is set in {@code mask} with its default value
     */
    public BaseErrorData(String message, Integer errorResId, Throwable throwable, int errorCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears message, 2 errorResId, 4 throwable, 8 errorCode. For example, mask 5 nulls
        // message and throwable and keeps the rest. The marker is never read.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : errorResId,
                (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? 0 : errorCode);
    }

    /**
     * Ctor with all values left at their defaults
     */
    public BaseErrorData() {
        this(null, null, null, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseErrorData)) {
            return false;
        }
        BaseErrorData data = (BaseErrorData) other;
        if (!Intrinsics.areEqual(message, data.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorResId, data.errorResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(throwable, data.throwable)) {
            return false;
        }
        // errorCode is compared last, as a primitive, so it cannot be null.
        return errorCode == data.errorCode;
    }

    @Override
    public int hashCode() {
        String msg = message;
        // Fields fold in declaration order with multiplier 31, and a null field adds 0. With all
        // fields null and errorCode 401 the hash is 401.
        int result = (msg == null ? 0 : msg.hashCode()) * 31;
        Integer resId = errorResId;
        result = (result + (resId == null ? 0 : resId.hashCode())) * 31;
        Throwable error = throwable;
        return (result + (error != null ? error.hashCode() : 0)) * 31 + errorCode;
    }

    @Override
    public String toString() {
        return "BaseErrorData(message=" + message + ", errorResId=" + errorResId + ", throwable=" + throwable
                + ", errorCode=" + errorCode + ")";
    }
}
