package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST account/update-device-token: the device's Firebase messaging token.
 */
public final class DeviceTokenData {
    /**
     * Gson writes this field as device_token. Renaming the Java field does not change the JSON.
     */
    @SerializedName("device_token")
    private final String token;

    public DeviceTokenData(String token) {
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }
}
