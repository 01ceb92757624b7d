/*
 * Same shape as ContactUsDataRequest on the reading side: Gson fills a user_info object and a
 * description string from a response, and getUserInfo hands the nested UserInfo to callers. No
 * getter exposes the description. The mask constructor nulls whichever fields have their bit set,
 * and the no-argument constructor, with mask 3, yields two nulls.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsResponse {
    @SerializedName("user_info")
    private final UserInfo userInfo;
    @SerializedName("description")
    private final String description;

    public ContactUsResponse(UserInfo userInfo, String description) {
        this.userInfo = userInfo;
        this.description = description;
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    // Bits of mask select the default for each field
    public ContactUsResponse(UserInfo userInfo, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : userInfo, (mask & 2) != 0 ? null : description);
    }

    public ContactUsResponse() {
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactUsResponse)) {
            return false;
        }
        ContactUsResponse contactUsResponse = (ContactUsResponse) other;
        // Two instances match only when both UserInfo values are equal by UserInfo.equals, or both
        // null, and the descriptions match the same way.
        if (Intrinsics.areEqual(this.userInfo, contactUsResponse.userInfo) && Intrinsics.areEqual(this.description, contactUsResponse.description)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        UserInfo userInfo = this.userInfo;
        int descriptionHash = 0;
        int withUserInfo = (userInfo == null ? 0 : userInfo.hashCode()) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        // Example: userInfo null and description "a" give 0*31 + 97 = 97.
        return withUserInfo + descriptionHash;
    }

    public String toString() {
        return "ContactUsResponse(userInfo=" + this.userInfo + ", description=" + this.description + ")";
    }
}
