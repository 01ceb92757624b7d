/*
 * Closed set of registration outcomes for the MVI state stream: idle, loading, an error, or a
 * success flag. Idle and Loading are singletons reached through their instance fields, so they
 * compare by identity. OnError and Success compare by value. The private base constructor keeps
 * every variant nested here.
 */
package register;

import mvi.MviState;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegisterEffect implements MviState {
    private RegisterEffect() {
    }

    final static public class Idle extends RegisterEffect {
        final public static Idle instance = new Idle();
        private Idle() {
            super();
        }
    }

    final static public class OnError extends RegisterEffect {
        /**
         * Only the message has a getter, but both the resource id and the message take part in
         * equals and hashCode.
         */
        final private int errResId;
        final private String errMessage;

        public OnError(int errResId, String errMessage) {
            super();
            this.errResId = errResId;
            this.errMessage = errMessage;
        }

        final public String getErrMessage() {
            return this.errMessage;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof OnError) {
                    OnError error = (OnError) other;
                    if (this.errResId == error.errResId && Intrinsics.areEqual(this.errMessage, error.errMessage)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int resId = this.errResId;
            String message = this.errMessage;
            // Example: errResId 5 with a null message gives 5 * 31 + 0 = 155.
            int hash = (resId * 31 + (message != null ? message.hashCode() : 0));
            return hash;
        }

        public String toString() {
            return "OnError(errResId=" + this.errResId + ", errMessage=" + this.errMessage + ')';
        }
    }

    final static public class Success extends RegisterEffect {
        final private boolean success;

        public Success(boolean success) {
            super();
        this.success = success;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Success) {
                Success that = (Success)other;
                if (this.success == that.success) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: true gives 1 and false gives 0; the next line leaves both unchanged.
        int hash = this.success ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        return "Success(success=" + this.success + ')';
    }
}

    final static public class Loading extends RegisterEffect {
        /**
         * Single shared instance, compared by identity like Idle.
         */
        final public static Loading instance = new Loading();
        private Loading() {
            super();
        }
    }
}
