/*
 * Declares the subscription billing operations the app uses. Callers connect first, then query
 * subscription details, register a listener for purchase results, and launch a purchase for one of
 * the returned details.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.Unit;

public interface BillingService {
    void startConnection(
        Context context,
        Function0<Unit> onConnectionSuccess,
        Function1<? super String, Unit> onConnectionFailed);

    void queryDetails(
        Activity activity,
        Function2<? super String, ? super Integer, Unit> onError,
        Function1<? super List<? extends SkuDetails>, Unit> onSuccess);

    void setPurchaseListener(
        PurchaseListener listener);

    /**
     * Returns the client's immediate response code for starting the flow; the purchase outcome
     * itself reaches the registered PurchaseListener later.
     */
    int launchBillingFlow(
        Activity activity,
        SkuDetails skuDetails);
}
