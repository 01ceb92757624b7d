/*
 * Request body for a contact message, serialised by Gson as a user_info object plus a description
 * string. Both fields are final and may be null; the no-argument constructor passes mask 3, so
 * both come out null. equals and hashCode compare the nested UserInfo by its own value equality
 * and the description as a string.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsDataRequest {
    @SerializedName("user_info")
    private final UserInfo userInfo;
    @SerializedName("description")
    private final String description;

    public ContactUsDataRequest(UserInfo userInfo, String description) {
        this.userInfo = userInfo;
        this.description = description;
    }

    // Bits of mask select the default for each field
    public ContactUsDataRequest(UserInfo userInfo, String description, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls userInfo and bit 2 nulls description; mask 2 keeps the given UserInfo and
        // drops the text.
        this((mask & 1) != 0 ? null : userInfo, (mask & 2) != 0 ? null : description);
    }

    public ContactUsDataRequest() {
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactUsDataRequest)) {
            return false;
        }
        ContactUsDataRequest contactUsDataRequest = (ContactUsDataRequest) other;
        if (Intrinsics.areEqual(this.userInfo, contactUsDataRequest.userInfo) && Intrinsics.areEqual(this.description, contactUsDataRequest.description)) {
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
        // The result is userInfoHash*31 + descriptionHash, each 0 when null, so an all-null
        // request hashes to 0.
        return withUserInfo + descriptionHash;
    }

    public String toString() {
        return "ContactUsDataRequest(userInfo=" + this.userInfo + ", description=" + this.description + ")";
    }
}
