/*
 * Defines the sealed set of intents the sign-in screen can send: credential sign-in, Google
 * account sign-in, dismiss, reset, and an account check bound to a Context. SignInFragment builds
 * SignInCredentials from its two text fields and dispatches it to the view model. The permits
 * clause and the private constructor together limit the hierarchy to the five nested classes, so
 * code that branches over an intent can rely on exactly these cases. Subtypes that carry values
 * compare by their fields, while Dismiss and Reset are single shared instances.
 */
package ai.dalnefen.android.ui.authentication.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviIntent;

public abstract sealed class SignInIntent implements MviIntent permits SignInIntent.SignInCredentials, SignInIntent.SignInWithGoogle, SignInIntent.Dismiss, SignInIntent.Reset, SignInIntent.CheckAccount {

    /**
     * Private, so only the nested subclasses named in the permits list can call it.
     */
    private SignInIntent() {
    }

    /**
     * Holds username and password as CharSequence, both required non-null, so hashCode can call
     * them directly.
     */
    public static final class SignInCredentials extends SignInIntent {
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
            // Equality delegates to each field's equals through areEqual, which handles null.
            // Strings with the same characters match, while a CharSequence without its own equals
            // matches only itself.
            return Intrinsics.areEqual(this.username, signIn.username) && Intrinsics.areEqual(this.password, signIn.password);
        }

        @Override
        public int hashCode() {
            // For username "ab" (hash 3105) and password "c" (hash 99), the result is 3105 * 31 +
            // 99 = 96354.
            return this.username.hashCode() * 31 + this.password.hashCode();
        }

        @Override
        public String toString() {
            // The password is masked and never included in the text.
            return "SignIn(username=" + this.username + ", password=***)";
        }
    }

    /**
     * Optional Google account; null is a valid value and is what the no-argument constructor
     * stores.
     */
    public static final class SignInWithGoogle extends SignInIntent {
        private final GoogleSignInAccount googleSignInAccount;

        public SignInWithGoogle(GoogleSignInAccount googleSignInAccount) {
            this.googleSignInAccount = googleSignInAccount;
        }

        public final GoogleSignInAccount getGoogleSignInAccount() {
            return this.googleSignInAccount;
        }

        public SignInWithGoogle() {
            // Mask 1 marks the account as omitted, so the delegated constructor stores null.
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
            // Two instances that both hold a null account compare equal, because areEqual handles
            // null.
            return Intrinsics.areEqual(this.googleSignInAccount, signGoogle.googleSignInAccount);
        }

        @Override
        public int hashCode() {
            GoogleSignInAccount googleSignInAccount = this.googleSignInAccount;
            // Hashes a null account to 0, so equal null-account instances also share a hash code.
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

    public static final class Dismiss extends SignInIntent {
        /**
         * One shared instance, created at class initialisation; the private constructor prevents
         * any other.
         */
        public static final Dismiss INSTANCE;

        private Dismiss() {
        }

        static {
            Dismiss dismiss = new Dismiss();
            INSTANCE = dismiss;
        }
    }

    public static final class Reset extends SignInIntent {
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
     * Requires a non-null Context; equals and hashCode defer to that Context's own methods.
     */
    public static final class CheckAccount extends SignInIntent {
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
