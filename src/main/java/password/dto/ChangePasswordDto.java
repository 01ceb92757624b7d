/*
 * Immutable request body for a password change, holding the new password, its confirmation and the
 * current password under the JSON names set by the Gson annotations. Values are fixed at
 * construction and then compared, hashed and printed field by field.
 */
package password.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordDto {
    @SerializedName("new_password")
    private final String newPassword;
    @SerializedName("c_new_password")
    private final String confirmNewPassword;
    @SerializedName("password")
    private final String password;

    /**
     * Each argument is checked before it is assigned, so a null rejects the whole object with an
     * exception and every field is non-null afterwards, which hashCode relies on.
     */
    public ChangePasswordDto(String newPassword, String confirmNewPassword, String password) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmNewPassword, "confirmNewPassword");
        Intrinsics.checkNotNullParameter(password, "password");
        this.newPassword = newPassword;
        this.confirmNewPassword = confirmNewPassword;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChangePasswordDto)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.newPassword, ((ChangePasswordDto) other).newPassword)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.confirmNewPassword, ((ChangePasswordDto) other).confirmNewPassword)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.password, ((ChangePasswordDto) other).password)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (a*31+b)*31+c; with "a", "a", "b" (hashes 97, 97, 98) this
        // gives (3007+97)*31+98 = 96322.
        return (((this.newPassword.hashCode() * 31) + this.confirmNewPassword.hashCode()) * 31) + this.password.hashCode();
    }

    @Override
    public String toString() {
        return "ChangePasswordDto(newPassword=" + this.newPassword + ", confirmNewPassword=" + this.confirmNewPassword + ", password=" + this.password + ")";
    }
}
