/*
 * Body for a Google sign-in call, carrying an id_token and an optional device_token. The
 * constructor rejects a null idToken through Intrinsics.checkNotNullParameter, while deviceToken
 * may be null; equals, hashCode and toString follow that split.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleLoginRequest {
    @Expose
    @SerializedName("id_token")
    private final String idToken;
    @Expose
    @SerializedName("device_token")
    private final String deviceToken;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleLoginRequest)) {
            return false;
        }
        GoogleLoginRequest googleLoginRequest = (GoogleLoginRequest) other;
        if (!Intrinsics.areEqual(this.idToken, googleLoginRequest.idToken) || !Intrinsics.areEqual(this.deviceToken, googleLoginRequest.deviceToken)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // idToken is dereferenced directly because the constructor already refused null, while
        // deviceToken falls back to 0 when null.
        int withIdToken = this.idToken.hashCode() * 31;
        String deviceToken = this.deviceToken;
        return withIdToken + (deviceToken == null ? 0 : deviceToken.hashCode());
    }

    public String toString() {
        return "GoogleLoginRequest(idToken=" + this.idToken + ", deviceToken=" + this.deviceToken + ")";
    }

    public GoogleLoginRequest(String idToken, String deviceToken) {
        // This check runs before any assignment, so a null idToken throws and no instance is
        // created.
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        this.idToken = idToken;
        this.deviceToken = deviceToken;
    }
}
