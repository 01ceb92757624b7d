/* Stand-in for Play Billing (see BillingClient): the connection callbacks the app implements. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
