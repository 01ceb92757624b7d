/*
 * Stand-in for Play Billing's BillingClient (the Play Store behind it is not here): only the members
 * the app calls. It connects at once, lists the subscriptions PlayStore sells and opens PlayStore's
 * purchase screen, which stays unpaid until a test's own call finishes it. Results arrive on the
 * main thread, as the real client delivers them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub does nothing here and build never needs it, unlike Play Billing, whose build
         * throws without it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * This stub always succeeds and never calls onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** The subscriptions of the asked ids that the store sells, in the order asked. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        if ("subs".equals(params.type)) {
            for (String sku : params.skus) {
                String price = PlayStore.SUBSCRIPTIONS.get(sku);
                if (price != null) {
                    found.add(new SkuDetails(sku, price));
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        PlayStore.openPurchaseScreen(this, params.skuDetails);
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
