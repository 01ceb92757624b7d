/*
 * Subscription purchase body with a purchase token, a product id and an integer plan type. Both
 * strings are required non-null by the constructor, and hashCode relies on that to dereference
 * them directly; planType is passed through as any int.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("product_id")
    private final String productId;
    @SerializedName("plan_type")
    private final int planType;

    public SubscriptionsRequest(String token, String productId, int planType) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.token = token;
        this.productId = productId;
        this.planType = planType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionsRequest)) {
            return false;
        }
        SubscriptionsRequest subscriptionsRequest = (SubscriptionsRequest) other;
        // All three fields must match, with the strings compared by content through
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.token, subscriptionsRequest.token) || !Intrinsics.areEqual(this.productId, subscriptionsRequest.productId) || this.planType != subscriptionsRequest.planType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: token "a", productId "b" and planType 1 give (97*31+98)*31+1 = 96256.
        return (((this.token.hashCode() * 31) + this.productId.hashCode()) * 31) + this.planType;
    }

    public String toString() {
        return "SubscriptionsRequest(token=" + this.token + ", productId=" + this.productId + ", planType=" + this.planType + ")";
    }
}
