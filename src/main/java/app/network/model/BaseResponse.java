/*
 * Generic envelope that Gson fills from a JSON body with data, success, message and statusCode
 * keys, where DATA is whatever payload type the caller binds. Fields are final and set through the
 * four-argument constructor, which the mask and no-argument constructors delegate to. Getters
 * expose each field, and equals, hashCode and toString treat the four as one value.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<DATA> {
    @Expose
    @SerializedName("data")
    private final DATA data;
    @Expose
    @SerializedName("success")
    private final boolean success;
    @Expose
    @SerializedName("message")
    private final String message;
    @Expose
    @SerializedName("statusCode")
    private final int statusCode;

    public BaseResponse(DATA data, boolean success, String message, int statusCode) {
        this.data = data;
        this.success = success;
        this.message = message;
        this.statusCode = statusCode;
    }

    /**
     * @return result object of BaseResponse
     */
    public final DATA getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * @return success status
     */
    public final boolean isSuccess() {
        return success;
    }

    // Bits of mask select the default for each field
    public BaseResponse(Object data, boolean success, String message, int statusCode, int mask, DefaultConstructorMarker marker) {
        // The cast to DATA is unchecked, so a wrong payload type surfaces only when a caller uses
        // the result of getData. Defaults are null data and message, success false and statusCode
        // -1.
        this((DATA) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? false : success, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? -1 : statusCode);
    }

    public BaseResponse() {
        // Mask 15 sets all four bits, giving (null, false, null, -1).
        this(null, false, null, 0, 15, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseResponse)) {
            return false;
        }
        BaseResponse baseResponse = (BaseResponse) other;
        if (!Intrinsics.areEqual(this.data, baseResponse.data) || this.success != baseResponse.success || !Intrinsics.areEqual(this.message, baseResponse.message) || this.statusCode != baseResponse.statusCode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        DATA data = this.data;
        int messageHash = 0;
        int withData = (data == null ? 0 : data.hashCode()) * 31;
        int successFlag = this.success ? 1 : 0;
        int withSuccess = (withData + successFlag) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }
        // Example: data null, success true, message null and statusCode 200 give
        // ((0*31+1)*31+0)*31+200 = 1161.
        return ((withSuccess + messageHash) * 31) + this.statusCode;
    }

    public String toString() {
        return "BaseResponse(data=" + this.data + ", success=" + this.success + ", message=" + this.message + ", statusCode=" + this.statusCode + ")";
    }
}
