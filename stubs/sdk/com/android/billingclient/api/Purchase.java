/* Stand-in for Play Billing (see BillingClient): a purchase PlayStore recorded. */
package com.android.billingclient.api;

public final class Purchase {
    private final String orderId;
    private final String purchaseToken;

    Purchase(String orderId, String purchaseToken) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
