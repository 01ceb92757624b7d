/*
 * Models the states of the confirm-password screen: idle, loading, completed, or an error. The
 * three states without payload are singletons. OnError carries an optional message, an optional
 * field marker and a resource id, each defaulting to null, null or 0. The class is abstract but
 * not sealed, and its public marker constructor allows subclasses outside this file.
 */
package confirmpassword;

import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordType;

import mvi.MviState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConfirmPasswordEvent implements MviState {
    private ConfirmPasswordEvent() {}

    public ConfirmPasswordEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends ConfirmPasswordEvent {
        /**
         * A singleton with no equals override, so identity is its only equality.
         */
        public static final ConfirmPasswordEvent.Idle INSTANCE = new ConfirmPasswordEvent.Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends ConfirmPasswordEvent {
        public static final ConfirmPasswordEvent.Loading INSTANCE = new ConfirmPasswordEvent.Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Completed extends ConfirmPasswordEvent {
        public static final ConfirmPasswordEvent.Completed INSTANCE = new ConfirmPasswordEvent.Completed();

        private Completed() {
            super(null);
        }
    }

    public static final class OnError extends ConfirmPasswordEvent {
        private final String error;
        private final ConfirmPasswordType fieldError;
        /**
         * Zero when defaulted; Android never assigns 0 as a resource id.
         */
        private final int errResId;

        // Bits of mask mark the arguments that take their default values
        public OnError(String error, ConfirmPasswordType fieldError, int errResId, int mask,
                DefaultConstructorMarker marker) {
            // Bits 1, 2 and 4 default error, fieldError and errResId to null, null and 0; for
            // example, mask 5 keeps only fieldError.
            this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : fieldError, (mask & 4) != 0 ? 0 : errResId);
        }

        public final int getErrResId() {
            return errResId;
        }

        public final String getError() {
            return error;
        }

        public final ConfirmPasswordType getFieldError() {
            return fieldError;
        }

        public OnError(String error, ConfirmPasswordType fieldError, int errResId) {
            super(null);
            this.error = error;
            this.fieldError = fieldError;
            this.errResId = errResId;
        }

        public OnError() {
            // Mask 7 defaults all three, producing an error with no message, no field and resource
            // id 0.
            this(null, null, 0, 7, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfirmPasswordEvent.OnError)) {
                return false;
            }
            ConfirmPasswordEvent.OnError other = (ConfirmPasswordEvent.OnError) o;
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            // fieldError is compared by reference rather than with equals.
            if (fieldError != other.fieldError) {
                return false;
            }
            return errResId == other.errResId;
        }

        @Override
        public int hashCode() {
            String error = this.error;
            int result = (error == null ? 0 : error.hashCode()) * 31;
            ConfirmPasswordType fieldError = this.fieldError;
            // Example: error null, fieldError null and errResId 5 give (0 * 31 + 0) * 31 + 5 = 5.
            return (result + (fieldError != null ? fieldError.hashCode() : 0)) * 31 + errResId;
        }

        @Override
        public String toString() {
            return "OnError(error=" + error + ", fieldError=" + fieldError + ", errResId=" + errResId + ")";
        }
    }
}
