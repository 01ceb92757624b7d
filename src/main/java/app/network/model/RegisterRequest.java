/*
 * Sign-up body holding first and last name, email, the password and its repeat, which Gson writes
 * under the c_password key. Nothing is checked at construction, so any field may be null. equals
 * and hashCode treat null as an ordinary value.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequest {
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;
    @SerializedName("c_password")
    private final String repeatPassword;

    public RegisterRequest(String firstName, String lastName, String email, String password, String repeatPassword) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest registerRequest = (RegisterRequest) other;
        // Fields are compared in declaration order with Intrinsics.areEqual, so two requests with
        // the same nulls in the same places are equal.
        if (!Intrinsics.areEqual(this.firstName, registerRequest.firstName) || !Intrinsics.areEqual(this.lastName, registerRequest.lastName) || !Intrinsics.areEqual(this.email, registerRequest.email) || !Intrinsics.areEqual(this.password, registerRequest.password) || !Intrinsics.areEqual(this.repeatPassword, registerRequest.repeatPassword)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String firstName = this.firstName;
        int repeatPasswordHash = 0;
        int withFirstName = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String lastName = this.lastName;
        int withLastName = (withFirstName + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String email = this.email;
        int withEmail = (withLastName + (email == null ? 0 : email.hashCode())) * 31;
        String password = this.password;
        int withPassword = (withEmail + (password == null ? 0 : password.hashCode())) * 31;
        String repeatPassword = this.repeatPassword;
        if (repeatPassword != null) {
            repeatPasswordHash = repeatPassword.hashCode();
        }
        // The five fields are folded as h*31 + fieldHash, with null as 0; example: only email "a"
        // set gives (97*31)*31 + 0 = 93217.
        return withPassword + repeatPasswordHash;
    }

    public String toString() {
        return "RegisterRequest(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", password=" + this.password + ", repeatPassword=" + this.repeatPassword + ")";
    }
}
