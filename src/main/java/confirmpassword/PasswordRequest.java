/*
 * Defines the MVI intents for changing a password, either with a code or with the old password,
 * each carrying the new password and its repetition. The class is sealed and permits only its two
 * nested variants, so no other subclass can exist. Null checks, equality and hashing mirror the
 * like-named PasswordAction variants field for field. The old-password variant here is named
 * SendPasswords.
 */
package confirmpassword;

import mvi.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class PasswordRequest implements MviIntent permits PasswordRequest.SendCodePassword, PasswordRequest.SendPasswords {
    /**
     * Reached only through the marker constructor, which both variants call with null.
     */
    private PasswordRequest() {}

    public PasswordRequest(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SendCodePassword extends PasswordRequest {
        private final String code;
        private final String pass;
        private final String repeatPass;

        public SendCodePassword(String code, String pass, String repeatPass) {
            super(null);
            // A null code, pass or repeatPass throws at construction, naming the parameter.
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(pass, "pass");
            Intrinsics.checkNotNullParameter(repeatPass, "repeatPass");
            this.code = code;
            this.pass = pass;
            // Values are stored as given, and empty strings are not rejected.
            this.repeatPass = repeatPass;
        }

        public final String getCode() {
            return code;
        }

        public final String getPass() {
            return pass;
        }

        public final String getRepeatPass() {
            return repeatPass;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PasswordRequest.SendCodePassword)) {
                return false;
            }
            PasswordRequest.SendCodePassword other = (PasswordRequest.SendCodePassword) o;
            // Compares code, then pass, then repeatPass with a null-safe equals; all three must
            // match.
            if (!Intrinsics.areEqual(code, other.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(pass, other.pass)) {
                return false;
            }
            if (!Intrinsics.areEqual(repeatPass, other.repeatPass)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: three empty fields give (0 * 31 + 0) * 31 + 0 = 0, the same hash as a
            // SendPasswords with empty fields, though equals still tells them apart.
            return (code.hashCode() * 31 + pass.hashCode()) * 31 + repeatPass.hashCode();
        }

        @Override
        public String toString() {
            return "SendCodePassword(code=" + code + ", pass=" + pass + ", repeatPass=" + repeatPass + ")";
        }
    }

    /**
     * Carries the current password in oldPass instead of a code.
     */
    public static final class SendPasswords extends PasswordRequest {
        private final String oldPass;
        private final String pass;
        private final String repeatPass;

        public SendPasswords(String oldPass, String pass, String repeatPass) {
            super(null);
            Intrinsics.checkNotNullParameter(oldPass, "oldPass");
            Intrinsics.checkNotNullParameter(pass, "pass");
            // All three strings are required, and a null throws before any field is set.
            Intrinsics.checkNotNullParameter(repeatPass, "repeatPass");
            this.oldPass = oldPass;
            this.pass = pass;
            this.repeatPass = repeatPass;
        }

        public final String getOldPass() {
            return oldPass;
        }

        public final String getPass() {
            return pass;
        }

        public final String getRepeatPass() {
            return repeatPass;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // A SendCodePassword holding the same strings is never equal, because this type check
            // fails first.
            if (!(o instanceof PasswordRequest.SendPasswords)) {
                return false;
            }
            PasswordRequest.SendPasswords other = (PasswordRequest.SendPasswords) o;
            if (!Intrinsics.areEqual(oldPass, other.oldPass)) {
                return false;
            }
            if (!Intrinsics.areEqual(pass, other.pass)) {
                return false;
            }
            if (!Intrinsics.areEqual(repeatPass, other.repeatPass)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines oldPass, pass and repeatPass with multiplier 31, wrapping on int overflow.
            return (oldPass.hashCode() * 31 + pass.hashCode()) * 31 + repeatPass.hashCode();
        }

        @Override
        public String toString() {
            return "SendPasswords(oldPass=" + oldPass + ", pass=" + pass + ", repeatPass=" + repeatPass + ")";
        }
    }
}
