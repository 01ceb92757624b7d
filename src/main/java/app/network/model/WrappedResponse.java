/*
 * Response envelope whose data Gson reads as a UserDetailsDto, with a success flag and message; no
 * constructor or setter assigns the fields, so deserialization fills them and the getters read
 * them.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import app.dto.UserDetailsDto;

public final class WrappedResponse {
    @SerializedName("data")
    private UserDetailsDto data;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public final UserDetailsDto getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
