/*
 * Contact details (name, email, phone) nested as user_info in ContactUsDataRequest and
 * ContactUsResponse. All three strings are final and may be null. The mask constructor replaces
 * each flagged one with null, and the no-argument constructor's mask 7 clears all three. equals
 * and hashCode make instances with the same three strings interchangeable, which the enclosing
 * classes' own equals and hashCode build on.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    @SerializedName("name")
    private final String name;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;

    public UserInfo(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    // Bits of mask select the default for each field
    public UserInfo(String name, String email, String phone, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is name, bit 2 is email and bit 4 is phone, so mask 5 keeps only the email.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : phone);
    }

    public UserInfo() {
        this(null, null, null, 7, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) other;
        if (!Intrinsics.areEqual(this.name, userInfo.name) || !Intrinsics.areEqual(this.email, userInfo.email) || !Intrinsics.areEqual(this.phone, userInfo.phone)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int phoneHash = 0;
        int withName = (name == null ? 0 : name.hashCode()) * 31;
        String email = this.email;
        int withEmail = (withName + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        if (phone != null) {
            phoneHash = phone.hashCode();
        }
        // Example: name null, email "a" and phone null give (0*31+97)*31+0 = 3007.
        return withEmail + phoneHash;
    }

    public String toString() {
        return "UserInfo(name=" + this.name + ", email=" + this.email + ", phone=" + this.phone + ")";
    }
}
