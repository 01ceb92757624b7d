/*
 * Closed set of screen states for profile editing, from Initial and Loading to loaded profile
 * data, an empty result, logout success and three kinds of error. Stateless cases are singletons
 * compared by identity; the others hold one value and compare, hash and print by it. Profile data
 * and logout data must be non-null, while each error message may be null.
 */
package profileedit.mvi;

import app.model.LogoutData;

import mvi.MviState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import profile.UserProfileModel;

public abstract sealed class ProfileEditState implements MviState {
    private ProfileEditState() {
    }

    /**
     * Only the nested cases call this, passing null; it only runs the private constructor.
     */
    public ProfileEditState(DefaultConstructorMarker constructorMarker) {
        this();
    }

    /**
     * Starting singleton before any load; compared by identity.
     */
    public static final class Initial extends ProfileEditState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(null);
        }
    }

    /**
     * State after logging out, carrying the returned logout data.
     */
    public static final class LogoutSuccess extends ProfileEditState {
        private final LogoutData logoutData;

        public LogoutSuccess(LogoutData logoutData) {
            super(null);
            // A null argument fails here, so equals and hashCode can use the field directly.
            Intrinsics.checkNotNullParameter(logoutData, "logoutData");
            this.logoutData = logoutData;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal; otherwise the other object must be a LogoutSuccess with
            // equal logout data.
            if (this != other) {
                if (!(other instanceof LogoutSuccess)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.logoutData, ((LogoutSuccess) other).logoutData)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.logoutData.hashCode();
        }

        @Override
        public String toString() {
            return "LogoutSuccess(logoutData=" + this.logoutData + ")";
        }
    }

    /**
     * Logout failure with an optional message.
     */
    public static final class LogoutError extends ProfileEditState {
        private final String error;

        public LogoutError(String str) {
            super(null);
            this.error = str;
        }

        public final String getError() {
            return this.error;
        }

        /**
         * Bit 0 of the mask means the message was left out, giving null; LogoutError() uses this
         * with mask 1.
         */
        public LogoutError(String str, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : str);
        }

        public LogoutError() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof LogoutError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((LogoutError) other).error)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null message hashes to 0, so LogoutError() and an explicit LogoutError(null) share
            // hash 0 and are equal.
            String str = this.error;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "LogoutError(error=" + this.error + ")";
        }
    }

    /**
     * Failure while deleting the profile, with an optional message; construction mirrors
     * LogoutError.
     */
    public static final class DeleteProfileError extends ProfileEditState {
        private final String error;

        public DeleteProfileError(String str) {
            super(null);
            this.error = str;
        }

        public final String getError() {
            return this.error;
        }

        public DeleteProfileError(String str, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : str);
        }

        public DeleteProfileError() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DeleteProfileError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((DeleteProfileError) other).error)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null message hashes to 0 instead of throwing.
            String str = this.error;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "DeleteProfileError(error=" + this.error + ")";
        }
    }

    /**
     * Singleton shown while work is in progress; equality is by identity.
     */
    public static final class Loading extends ProfileEditState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    /**
     * Failure while loading the profile, with an optional message.
     */
    public static final class ProfileError extends ProfileEditState {
        private final String error;

        public ProfileError(String str) {
            super(null);
            this.error = str;
        }

        public final String getError() {
            return this.error;
        }

        /**
         * Mask bit 0 set replaces any given message with null: ("x", 1, null) stores null, while
         * ("x", 0, null) stores "x".
         */
        public ProfileError(String str, int i, DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : str);
        }

        public ProfileError() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ProfileError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((ProfileError) other).error)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.error;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ProfileError(error=" + this.error + ")";
        }
    }

    /**
     * Loaded profile for display, read through getUserProfileModel.
     */
    public static final class ProfileData extends ProfileEditState {
        private final UserProfileModel userProfileModel;

        public ProfileData(UserProfileModel userProfileModel) {
            super(null);
            // Rejects null, so hashCode may call the model's hashCode without a check.
            Intrinsics.checkNotNullParameter(userProfileModel, "userProfileModel");
            this.userProfileModel = userProfileModel;
        }

        public final UserProfileModel getUserProfileModel() {
            return this.userProfileModel;
        }

        @Override
        public boolean equals(Object other) {
            // Two ProfileData states are equal when their models are equal by the model's own
            // equals, even if they are different objects.
            if (this != other) {
                if (!(other instanceof ProfileData)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userProfileModel, ((ProfileData) other).userProfileModel)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.userProfileModel.hashCode();
        }

        @Override
        public String toString() {
            return "ProfileData(userProfileModel=" + this.userProfileModel + ")";
        }
    }

    /**
     * Singleton for the empty outcome; compared by identity.
     */
    public static final class Empty extends ProfileEditState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }
}
