/*
 * Receives purchase outcomes from BillingServiceImpl: either the updated purchases, or a response
 * code with its text.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(List<? extends Purchase> purchases);
    void onError(int responseCode, String message);
}
