/*
 * Immutable request body for resetting a password with a code, carrying the password, its
 * confirmation and the code under the Gson-mapped JSON names; equality, hashing and printing use
 * all three fields.
 */
package password.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordDto {
    @SerializedName("c_password")
    private final String cPassword;
    @SerializedName("code")
    private final String code;
    @SerializedName("password")
    private final String password;

    /**
     * Nulls are rejected here, which lets hashCode call each field's hashCode without checks.
     */
    public ResetPasswordDto(String cPassword, String code, String password) {
        Intrinsics.checkNotNullParameter(cPassword, "cPassword");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        this.cPassword = cPassword;
        this.code = code;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the type and then each field in
        // declaration order must match, using null-safe comparison.
        if (this != other) {
            if (!(other instanceof ResetPasswordDto)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cPassword, ((ResetPasswordDto) other).cPassword)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, ((ResetPasswordDto) other).code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.password, ((ResetPasswordDto) other).password)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters: swapping cPassword and code changes the result, because each
        // earlier hash is multiplied by 31 once more.
        return (((this.cPassword.hashCode() * 31) + this.code.hashCode()) * 31) + this.password.hashCode();
    }

    @Override
    public String toString() {
        return "ResetPasswordDto(cPassword=" + this.cPassword + ", code=" + this.code + ", password=" + this.password + ")";
    }
}
