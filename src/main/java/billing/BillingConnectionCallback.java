/*
 * Adapts the billing client's connection events to two Kotlin function callbacks. A successful
 * setup runs the success callback, and a lost service connection runs the failure callback with a
 * fixed message.
 */
package billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class BillingConnectionCallback implements BillingClientStateListener {
    final Function0<Unit> onConnectionSuccess;
    final Function1<String, Unit> onConnectionFailed;

    @Override
    public void onBillingSetupFinished( BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 counts as success. Any other setup result invokes neither callback,
        // so the caller hears nothing about it.
        if(billingResult.getResponseCode() == 0) {
            Function0 successCallback = this.onConnectionSuccess;
            successCallback.invoke();
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        Function1 failureCallback = this.onConnectionFailed;
        // The disconnect event carries no result, so the failure callback always receives this
        // same text.
        String message = "connection failed";
        failureCallback.invoke(message);
    }

    BillingConnectionCallback(Function0<Unit> onConnectionSuccess, Function1<? super String, Unit> onConnectionFailed) {
        this.onConnectionSuccess = onConnectionSuccess;
        // Narrows the caller's wildcard function type to the field's exact type. Invoking it with
        // a String is valid for any function the constructor accepts.
        this.onConnectionFailed = (Function1<String, Unit>)onConnectionFailed;
    }
}
