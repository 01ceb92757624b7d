/*
 * Defines the sign-in action values: credential sign-in, Google account sign-in, dismiss, reset,
 * and an account check bound to a Context. SignInFragment names this type as the action type
 * parameter of its MVI base class. The subtypes that carry values compare by their fields. Dismiss
 * and Reset are single shared instances, so they can be matched by identity as well as by
 * instanceof.
 */
package ai.dalnefen.android.ui.authentication.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviAction;

public abstract class SignInAction implements MviAction {

    /**
     * Being private, this constructor can be called only from the nested classes below, so the set
     * of subtypes is fixed to those declared here.
     */
    private SignInAction() {
    }

    /**
     * Carries the username and password as entered. Both are checked non-null at construction,
     * which lets hashCode call their hashCode without a null test.
     */
    public static final class SignInCredentials extends SignInAction {
        private final CharSequence username;
        private final CharSequence password;

        public SignInCredentials(CharSequence username, CharSequence password) {
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");
            this.username = username;
            this.password = password;
        }

        public final CharSequence getPassword() {
            return this.password;
        }

        public final CharSequence getUsername() {
            return this.username;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SignInCredentials)) {
                return false;
            }
            SignInCredentials signIn = (SignInCredentials)other;
            // Intrinsics.areEqual falls back to equals, so String fields match by content. A
            // CharSequence type that does not override equals, such as StringBuilder, matches only
            // the same instance.
            return Intrinsics.areEqual(this.username, signIn.username) && Intrinsics.areEqual(this.password, signIn.password);
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with the multiplier 31. For username "a" (97) and password
            // "b" (98), this gives 97 * 31 + 98 = 3105.
            return this.username.hashCode() * 31 + this.password.hashCode();
        }

        @Override
        public String toString() {
            return "SignIn(username=" + this.username + ", password=" + this.password + ')';
        }
    }

    /**
     * Carries an optional Google account; null is a valid value and is what the no-argument
     * constructor stores.
     */
    public static final class SignInWithGoogle extends SignInAction {
        private final GoogleSignInAccount googleSignInAccount;

        public SignInWithGoogle(GoogleSignInAccount googleSignInAccount) {
            this.googleSignInAccount = googleSignInAccount;
        }

        public final GoogleSignInAccount getGoogleSignInAccount() {
            return this.googleSignInAccount;
        }

        public SignInWithGoogle() {
            // Passes mask 1 to the default-argument constructor below, which treats the account as
            // omitted, so this instance always holds null.
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SignInWithGoogle)) {
                return false;
            }
            SignInWithGoogle signGoogle = (SignInWithGoogle)other;
            // areEqual handles null, so two instances that both hold a null account compare equal.
            return Intrinsics.areEqual(this.googleSignInAccount, signGoogle.googleSignInAccount);
        }

        @Override
        public int hashCode() {
            GoogleSignInAccount googleSignInAccount = this.googleSignInAccount;
            // A null account hashes to 0, which keeps hashCode consistent with the equality of two
            // null-account instances.
            return googleSignInAccount == null ? 0 : googleSignInAccount.hashCode();
        }

        @Override
        public String toString() {
            return "SignGoogle(googleSignInAccount=" + this.googleSignInAccount + ')';
        }

        // Default-argument constructor: bit 0 of the mask means the account was omitted.
        public SignInWithGoogle(GoogleSignInAccount account, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : account);
        }
    }

    public static final class Dismiss extends SignInAction {
        /**
         * One shared instance, created when the class is initialised; the private constructor
         * prevents any other instance.
         */
        public static final Dismiss INSTANCE;

        private Dismiss() {
        }

        static {
            Dismiss dismiss = new Dismiss();
            INSTANCE = dismiss;
        }
    }

    public static final class Reset extends SignInAction {
        /**
         * Same single-instance pattern as Dismiss.
         */
        public static final Reset INSTANCE;

        private Reset() {
        }

        static {
            Reset reset = new Reset();
            INSTANCE = reset;
        }
    }

    /**
     * Carries a Context that must not be null. Equality and hashing defer to that Context object's
     * own equals and hashCode.
     */
    public static final class CheckAccount extends SignInAction {
        private final Context context;

        public CheckAccount(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        public final Context getContext() {
            return this.context;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CheckAccount)) {
                return false;
            }
            CheckAccount checkAccount = (CheckAccount)other;
            return Intrinsics.areEqual(this.context, checkAccount.context);
        }

        @Override
        public int hashCode() {
            return this.context.hashCode();
        }

        @Override
        public String toString() {
            return "CheckAccount(context=" + this.context + ')';
        }
    }
}
