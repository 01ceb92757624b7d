/*
 * Holds the account record a server returns for an authentication call, mapped field by field from
 * JSON keys by Gson's @SerializedName annotations. Every field is final and set once through the
 * fifteen-argument constructor. The mask constructor and the no-argument constructor both funnel
 * into it with per-field defaults. equals and hashCode cover all fifteen fields in declaration
 * order, and toString prints each one; only id, the two names, email, token and the premium flag
 * have getters.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import client.ClientType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AuthResponseData {
    @Expose
    @SerializedName("updated_at")
    private final String updatedAt;
    @Expose
    @SerializedName("last_name")
    private final String lastName;
    @Expose
    @SerializedName("created_at")
    private final String createdAt;
    @Expose
    @SerializedName("id")
    private final int id;
    @Expose
    @SerializedName("first_name")
    private final String firstName;
    @Expose
    @SerializedName("email")
    private final String email;
    @Expose
    @SerializedName("token")
    private final String token;
    @Expose
    @SerializedName("device_token")
    private final String deviceToken;
    /**
     * Carries the server's error messages as a list; null stays null through the constructor, and
     * equals compares lists through the list's own equals.
     */
    @Expose
    @SerializedName("error")
    private final List<String> error;
    /**
     * When masked out, the default is ClientType.ANDROID.getCode() rather than 0, so an instance
     * built with the no-argument constructor reports that code as its role.
     */
    @Expose
    @SerializedName("role")
    private final int role;
    @Expose
    @SerializedName("likes_count")
    private final int likesCount;
    @SerializedName("status")
    private final int status;
    @SerializedName("profile_feed")
    private final Object profileFeed;
    @SerializedName("is_premium")
    private final boolean isPremium;
    @SerializedName("watermark")
    private final boolean hasWatermark;

    public AuthResponseData(String updatedAt, String lastName, String createdAt, int id, String firstName, String email, String token, String deviceToken, List<String> error, int role, int likesCount, int status, Object profileFeed, boolean isPremium, boolean hasWatermark) {
        this.updatedAt = updatedAt;
        this.lastName = lastName;
        this.createdAt = createdAt;
        this.id = id;
        this.firstName = firstName;
        this.email = email;
        this.token = token;
        this.deviceToken = deviceToken;
        this.error = error;
        this.role = role;
        this.likesCount = likesCount;
        this.status = status;
        this.profileFeed = profileFeed;
        this.isPremium = isPremium;
        this.hasWatermark = hasWatermark;
    }

    public final int getId() {
        return id;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getEmail() {
        return email;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getToken() {
        return token;
    }

    public final boolean isPremium() {
        return isPremium;
    }

    // Bits of mask select the default for each field
    public AuthResponseData(String updatedAt, String lastName, String createdAt, int id, String firstName, String email, String token, String deviceToken, List error, int role, int likesCount, int status, Object profileFeed, boolean isPremium, boolean hasWatermark, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 replaces only id with -1 and passes the other fourteen arguments
        // through; mask 512 replaces only role with the Android client code.
        this((mask & 1) != 0 ? null : updatedAt, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : createdAt, (mask & 8) != 0 ? -1 : id, (mask & 16) != 0 ? null : firstName, (mask & 32) != 0 ? null : email, (mask & 64) != 0 ? null : token, (mask & 128) != 0 ? null : deviceToken, (mask & 256) != 0 ? null : error, (mask & 512) != 0 ? ClientType.ANDROID.getCode() : role, (mask & 1024) != 0 ? 0 : likesCount, (mask & 2048) != 0 ? 0 : status, (mask & 4096) != 0 ? null : profileFeed, (mask & 8192) != 0 ? false : isPremium, (mask & 16384) != 0 ? false : hasWatermark);
    }

    public AuthResponseData() {
        // 32767 sets all fifteen low bits, so every placeholder argument here is discarded. The
        // result has null strings, list and feed, id -1, the Android role code, zero counts and
        // false flags.
        this(null, null, null, 0, null, null, null, null, null, 0, 0, 0, null, false, false, 32767, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResponseData)) {
            return false;
        }
        AuthResponseData authResponseData = (AuthResponseData) other;
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal, and
        // primitives use !=; any single mismatch returns false.
        if (!Intrinsics.areEqual(this.updatedAt, authResponseData.updatedAt) || !Intrinsics.areEqual(this.lastName, authResponseData.lastName) || !Intrinsics.areEqual(this.createdAt, authResponseData.createdAt) || this.id != authResponseData.id || !Intrinsics.areEqual(this.firstName, authResponseData.firstName) || !Intrinsics.areEqual(this.email, authResponseData.email) || !Intrinsics.areEqual(this.token, authResponseData.token) || !Intrinsics.areEqual(this.deviceToken, authResponseData.deviceToken) || !Intrinsics.areEqual(this.error, authResponseData.error) || this.role != authResponseData.role || this.likesCount != authResponseData.likesCount || this.status != authResponseData.status || !Intrinsics.areEqual(this.profileFeed, authResponseData.profileFeed) || this.isPremium != authResponseData.isPremium || this.hasWatermark != authResponseData.hasWatermark) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String updatedAt = this.updatedAt;
        int nullHash = 0;
        // The hash folds fields in declaration order as h = h*31 + fieldHash, with null
        // contributing 0 and booleans 1 or 0, so objects that are equal under equals hash alike;
        // int overflow simply wraps.
        int withUpdatedAt = (updatedAt == null ? 0 : updatedAt.hashCode()) * 31;
        String lastName = this.lastName;
        int withLastName = (withUpdatedAt + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String createdAt = this.createdAt;
        int withId = (((withLastName + (createdAt == null ? 0 : createdAt.hashCode())) * 31) + this.id) * 31;
        String firstName = this.firstName;
        int withFirstName = (withId + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String email = this.email;
        int withEmail = (withFirstName + (email == null ? 0 : email.hashCode())) * 31;
        String token = this.token;
        int withToken = (withEmail + (token == null ? 0 : token.hashCode())) * 31;
        String deviceToken = this.deviceToken;
        int withDeviceToken = (withToken + (deviceToken == null ? 0 : deviceToken.hashCode())) * 31;
        List<String> error = this.error;
        // Error, role, likes count, status and profile feed are folded in one expression, in the
        // same order as equals; nullHash stays 0 and stands in for a null feed.
        int withProfileFeed = (((((((((withDeviceToken + (error == null ? 0 : error.hashCode())) * 31) + this.role) * 31) + this.likesCount) * 31) + this.status) * 31) + (this.profileFeed != null ? this.profileFeed.hashCode() : nullHash)) * 31;
        int premium = this.isPremium ? 1 : 0;
        int withPremium = (withProfileFeed + premium) * 31;
        int watermark = this.hasWatermark ? 1 : 0;
        return withPremium + watermark;
    }

    public String toString() {
        // The device token is labelled deviceFirebaseToken in the output rather than by its field
        // name.
        return "AuthResponseData(updatedAt=" + this.updatedAt + ", lastName=" + this.lastName + ", createdAt=" + this.createdAt + ", id=" + this.id + ", firstName=" + this.firstName + ", email=" + this.email + ", token=" + this.token + ", deviceFirebaseToken=" + this.deviceToken + ", error=" + this.error + ", role=" + this.role + ", likesCount=" + this.likesCount + ", status=" + this.status + ", profileFeed=" + this.profileFeed + ", isPremium=" + this.isPremium + ", hasWatermark=" + this.hasWatermark + ")";
    }
}
