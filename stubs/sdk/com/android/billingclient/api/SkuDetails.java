/* Stand-in for Play Billing (see BillingClient): a product on sale in PlayStore, with its price. */
package com.android.billingclient.api;

public final class SkuDetails {
    final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + price + ")";
    }
}
