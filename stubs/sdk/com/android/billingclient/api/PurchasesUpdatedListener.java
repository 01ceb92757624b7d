/* Stand-in for Play Billing (see BillingClient): the purchase-result callback the app implements. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
