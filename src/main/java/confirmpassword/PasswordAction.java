/*
 * Defines two MVI actions for submitting a new password, each carrying the new password entered
 * twice. One action is confirmed by a code and the other by the old password. Both variants reject
 * null fields at construction and compare and hash by all three fields in declaration order. The
 * base class is abstract but not sealed, and its public marker constructor lets other classes
 * extend it.
 */
package confirmpassword;

import mvi.MviAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordAction implements MviAction {
    private PasswordAction() {}

    public PasswordAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SendCodePassword extends PasswordAction {
        private final String code;
        private final String pass;
        private final String repeatPass;

        public SendCodePassword(String code, String pass, String repeatPass) {
            super(null);
            // Each check throws when its argument is null and names the parameter, so the getters
            // below never return null.
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(pass, "pass");
            Intrinsics.checkNotNullParameter(repeatPass, "repeatPass");
            this.code = code;
            this.pass = pass;
            // Only nulls are rejected; empty strings pass, and pass is not compared with
            // repeatPass here.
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
            if (!(o instanceof PasswordAction.SendCodePassword)) {
                return false;
            }
            PasswordAction.SendCodePassword other = (PasswordAction.SendCodePassword) o;
            // Fields are checked in declaration order, and the first difference returns false.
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
            // Example: code "a", pass "b" and repeatPass "c" hash to (97 * 31 + 98) * 31 + 99 =
            // 96354.
            return (code.hashCode() * 31 + pass.hashCode()) * 31 + repeatPass.hashCode();
        }

        @Override
        public String toString() {
            return "SendCodePassword(code=" + code + ", pass=" + pass + ", repeatPass=" + repeatPass + ")";
        }
    }

    /**
     * Same shape as SendCodePassword, but it carries the old password instead of a code; the two
     * are never equal, because each equals requires its own type.
     */
    public static final class SendPassword extends PasswordAction {
        private final String oldPass;
        private final String pass;
        private final String repeatPass;

        public SendPassword(String oldPass, String pass, String repeatPass) {
            super(null);
            // As in SendCodePassword, null arguments throw here, while empty strings are accepted.
            Intrinsics.checkNotNullParameter(oldPass, "oldPass");
            Intrinsics.checkNotNullParameter(pass, "pass");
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
            if (!(o instanceof PasswordAction.SendPassword)) {
                return false;
            }
            PasswordAction.SendPassword other = (PasswordAction.SendPassword) o;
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
            // Uses the same 31-based combination over oldPass, pass and repeatPass, and overflow
            // wraps as int arithmetic does.
            return (oldPass.hashCode() * 31 + pass.hashCode()) * 31 + repeatPass.hashCode();
        }

        @Override
        public String toString() {
            return "SendPassword(oldPass=" + oldPass + ", pass=" + pass + ", repeatPass=" + repeatPass + ")";
        }
    }
}
