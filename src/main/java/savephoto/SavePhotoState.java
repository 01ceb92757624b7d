/*
 * States the save-photo screen can be in: idle, loading, success, retry, or an error with an
 * optional message. The four plain states are singletons reached through INSTANCE and do not
 * override equals, so they compare by identity, while OnError compares by its message.
 */
package savephoto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract sealed class SavePhotoState implements MviState {
    private SavePhotoState() {
    }

    public /* synthetic */ SavePhotoState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The error state; when the message is null, hashCode is 0 and toString prints null.
     */
    public static final class OnError extends SavePhotoState {

        @Nullable
        private final String errMessage;

        @Nullable
        public final String getErrMessage() {
            return this.errMessage;
        }

        public OnError(@Nullable String str) {
            super(null);
            this.errMessage = str;
        }

        public /* synthetic */ OnError(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of the mask replaces the given message with null.
            this((i & 1) != 0 ? null : str);
        }

        /**
         * Mask 1 applies the default, giving an error with a null message.
         */
        public OnError() {
            this((String) null, 1, (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnError)) {
                return false;
            }
            OnError onError = (OnError) other;
            if (!Intrinsics.areEqual(this.errMessage, onError.errMessage)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.errMessage;
            return str == null ? 0 : str.hashCode();
        }

        @NotNull
        public String toString() {
            return "OnError(errMessage=" + this.errMessage + ")";
        }
    }

    public static final class Idle extends SavePhotoState {

        @NotNull
        public static final Idle INSTANCE = new Idle();

        /**
         * The private constructor keeps INSTANCE as the only Idle, which identity comparison
         * depends on.
         */
        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends SavePhotoState {

        @NotNull
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Success extends SavePhotoState {

        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    public static final class Retry extends SavePhotoState {

        @NotNull
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }
}
