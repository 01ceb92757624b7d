/*
 * Holds one user's profile as parsed from JSON by Gson, with each field bound to a snake_case key
 * through its annotation. Only the names, user name, email, id, likes count, premium flag and
 * watermark flag have getters. The Apple id, timestamps, device token and role are read only by
 * equals, hashCode and toString. Equality and hashing cover all thirteen fields, so two instances
 * match only when every parsed value matches.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailsDto {
    /**
     * Gson fills these fields from the named JSON keys; a key missing from the payload leaves its
     * field at the Java default, which is null for strings, 0 for ints and false for booleans.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("apple_id")
    private String appleId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("role")
    private int role;
    @SerializedName("likes_count")
    private int likesCount;
    @SerializedName("is_premium")
    private boolean isPremium;
    @SerializedName("watermark")
    private boolean watermark;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLikesCount() {
        return this.likesCount;
    }

    public final boolean isWatermark() {
        return this.watermark;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and
     * primitives with !=; the first differing field ends the check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserDetailsDto)) return false;
        UserDetailsDto dto = (UserDetailsDto) other;
        if (!Intrinsics.areEqual(this.appleId, dto.appleId)) return false;
        if (!Intrinsics.areEqual(this.createdAt, dto.createdAt)) return false;
        if (!Intrinsics.areEqual(this.deviceToken, dto.deviceToken)) return false;
        if (!Intrinsics.areEqual(this.email, dto.email)) return false;
        if (!Intrinsics.areEqual(this.firstName, dto.firstName)) return false;
        if (this.id != dto.id) return false;
        if (!Intrinsics.areEqual(this.lastName, dto.lastName)) return false;
        if (this.likesCount != dto.likesCount) return false;
        if (this.role != dto.role) return false;
        if (!Intrinsics.areEqual(this.updatedAt, dto.updatedAt)) return false;
        if (!Intrinsics.areEqual(this.userName, dto.userName)) return false;
        if (this.isPremium != dto.isPremium) return false;
        return this.watermark == dto.watermark;
    }

    /**
     * Folds the same fields as equals, in the same order, multiplying the running result by 31
     * before adding each one; booleans add 1 for true and 0 for false, so equal instances give
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.appleId == null ? 0 : this.appleId.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.deviceToken.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.id;
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + this.likesCount;
        result = result * 31 + this.role;
        result = result * 31 + this.updatedAt.hashCode();
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + (this.isPremium ? 1 : 0);
        result = result * 31 + (this.watermark ? 1 : 0);
        return result;
    }

    /**
     * Prints every field, with isPremium appearing under the label isPro.
     */
    @Override
    public String toString() {
        return "UserDetailsDto(appleId=" + this.appleId + ", createdAt=" + this.createdAt + ", deviceToken=" + this.deviceToken + ", email=" + this.email + ", firstName=" + this.firstName + ", id=" + this.id + ", lastName=" + this.lastName + ", likesCount=" + this.likesCount + ", role=" + this.role + ", updatedAt=" + this.updatedAt + ", userName=" + this.userName + ", isPro=" + isPremium + ", watermark=" + watermark + ')';
    }
}
