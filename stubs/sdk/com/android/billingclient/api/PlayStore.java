/*
 * Stand-in for the Play Store behind Play Billing, which is not here: the subscriptions on sale
 * (the product ids the app queries, with their prices) and the purchase screen. It answers unpaid:
 * a purchase screen stays open until a test's own call finishes it.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
    static final Map<String, String> SUBSCRIPTIONS = new LinkedHashMap<>();

    static {
        SUBSCRIPTIONS.put("monthly_subs", "$4.99");
        SUBSCRIPTIONS.put("yearly_subs", "$39.99");
    }

    private static BillingClient buyer;
    private static SkuDetails offered;
    private static int orders;

    private PlayStore() {
    }

    static synchronized void openPurchaseScreen(BillingClient client, SkuDetails skuDetails) {
        buyer = client;
        offered = skuDetails;
    }

    /**
     * A test's own call: the user closes the open purchase screen with this response code. OK
     * records the purchase, which goes to the client's listener; any other code reports that code.
     * Returns false when no purchase screen is open.
     */
    public static synchronized boolean finishPurchase(int responseCode) {
        if (buyer == null) {
            return false;
        }
        BillingClient client = buyer;
        buyer = null;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase purchase = new Purchase("GPA." + (++orders) + "-" + offered.sku, UUID.randomUUID().toString());
            client.listener.onPurchasesUpdated(new BillingResult(responseCode, ""), Collections.singletonList(purchase));
        } else {
            client.listener.onPurchasesUpdated(new BillingResult(responseCode, ""), null);
        }
        return true;
    }
}
