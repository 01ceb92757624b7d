/*
 * Email-and-password body for a login call, serialised under the email and password keys. The
 * constructor refuses null for either value, so both final fields are always non-null afterwards.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;

    public LoginRequest(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) other;
        if (!Intrinsics.areEqual(this.email, loginRequest.email) || !Intrinsics.areEqual(this.password, loginRequest.password)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields are dereferenced without null checks, relying on the constructor's
        // guarantee; example: email "a" and password "b" give 97*31+98 = 3105.
        return (this.email.hashCode() * 31) + this.password.hashCode();
    }

    public String toString() {
        return "LoginRequest(email=" + this.email + ", password=" + this.password + ")";
    }
}
