/*
 * The base constructor is private, so only the classes nested here extend it. UserNotLoggedIn,
 * Success, OnError and SignOut carry values and compare by them, with nulls allowed in their
 * object fields. Idle and Initial are single shared instances compared by identity.
 */
package signin;

import mvi.MviState;

import app.account.model.AccountData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Перечень состояний, в которых может находиться экран
 * */
public abstract class SignInState implements MviState {

    private SignInState(){}

    public static final class UserNotLoggedIn extends SignInState {
        private final Integer messageResId;

        public UserNotLoggedIn(Integer messageResId) {
            this.messageResId = messageResId;
        }

        /**
         * With no message this equals any other UserNotLoggedIn built without one, and hashes to
         * 0.
         */
        public UserNotLoggedIn() {
            this(null);
        }

        public final Integer getMessageResId() {
            return this.messageResId;
        }

        @Override
        public String toString() {
            return "UserNotLoggedIn(messageResId=" + messageResId + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserNotLoggedIn)) return false;
            UserNotLoggedIn other = (UserNotLoggedIn) o;
            return Intrinsics.areEqual(this.messageResId, other.messageResId);
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0, matching the null-safe equality above.
            return this.messageResId == null ? 0 : this.messageResId.hashCode();
        }
    }

    public static final class Success extends SignInState {
        private final AccountData data;

        public Success(AccountData data) {
            this.data = data;
        }

        /**
         * A null account is allowed; such instances equal each other and hash to 0.
         */
        public Success() {
            this(null);
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success other = (Success) o;
            return Intrinsics.areEqual(this.data, other.data);
        }

        @Override
        public int hashCode() {
            return this.data == null ? 0 : this.data.hashCode();
        }
    }

    public static final class OnError extends SignInState {
        private final int errResId;
        private final String errMessage;

        public OnError(int errResId,
                       String errMessage) {
            this.errResId = errResId;
            this.errMessage = errMessage;
        }

        public final int getErrResId() {
            return this.errResId;
        }

        public final String getErrMessage() {
            return this.errMessage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnError)) return false;
            OnError other = (OnError) o;
            // Resource ids are compared first as ints, then the messages null-safely, so
            // OnError(7, null) equals another OnError(7, null).
            if (this.errResId != other.errResId) return false;
            return Intrinsics.areEqual(this.errMessage, other.errMessage);
        }

        @Override
        public int hashCode() {
            int resId = this.errResId;
            // Example: OnError(7, null) hashes to 7 * 31 + 0 = 217.
            return resId * 31 + (this.errMessage == null ? 0 : this.errMessage.hashCode());
        }

        @Override
        public String toString() {
            return "OnError(errResId=" + this.errResId + ", errMessage=" + this.errMessage + ")";
        }
    }

    public static final class SignOut extends SignInState {
        private final boolean success;
        private final String message;

        public SignOut(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SignOut)) return false;
            SignOut other = (SignOut) o;
            // Both the flag and the message must match for equality.
            if (this.success != other.success) return false;
            return Intrinsics.areEqual(this.message, other.message);
        }

        @Override
        public int hashCode() {
            // The flag counts as 1 or 0, so SignOut(true, null) hashes to 31 and SignOut(false,
            // null) to 0.
            int successHash = this.success ? 1 : 0;
            return successHash * 31 + (this.message == null ? 0 : this.message.hashCode());
        }

        @Override
        public String toString() {
            return "SignOut(success=" + this.success + ", message=" + this.message + ")";
        }
    }

    public static final class Idle extends SignInState {

        public final static Idle instance = new Idle();
        /**
         * The private constructor leaves instance as the only Idle, so identity equality is
         * enough.
         */
        private Idle(){}
    }

    public static final class Initial extends SignInState {

        /**
         * Same pattern as Idle: one shared instance.
         */
        public final static Initial instance = new Initial();
        private Initial(){}
    }

}
