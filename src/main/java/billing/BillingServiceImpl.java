/*
 * Wraps the billing client for subscriptions. startConnection builds a fresh client wired to one
 * lazily created purchases listener and connects it. queryDetails and launchBillingFlow use that
 * client, so they throw UninitializedPropertyAccessException if called before startConnection.
 * Detail queries for the monthly and yearly subscription keys are answered through
 * handleSubscriptionResult. Purchase updates go through handlePurchasesUpdated to whichever
 * PurchaseListener is set at that moment, with response codes turned into text by
 * describeResponseCode.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class BillingServiceImpl implements BillingService {
    /**
     * Assigned only by startConnection; each call replaces it with a new client.
     */
    private BillingClient billingClient;
    /**
     * Read at each purchase update rather than captured at connection time, so a listener set
     * after connecting still receives later results. While it is null, updates are dropped.
     */
    private PurchaseListener listener;

    /**
     * Created on first use and then reused, so every client built by repeated startConnection
     * calls reports to the same listener object.
     */
    private final Lazy purchasesUpdatedListener$delegate = LazyKt.lazy(new Function0<PurchasesUpdatedListener>() {
        @Override
        public final PurchasesUpdatedListener invoke() {
            return new PurchasesUpdatedListener() {
                @Override
                public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    handlePurchasesUpdated(BillingServiceImpl.this, billingResult, purchases);
                }
            };
        }
    });
    /**
     * The subscription key list is built once, on the first query.
     */
    private final Lazy subscriptionSkus$delegate = LazyKt.lazy(SubscriptionSkus.INSTANCE);

    static {
        new BillingServiceImpl.Companion((DefaultConstructorMarker)null);
    }

    /**
     * Routes a purchase update. Code 0 with at least one purchase goes to onPurchasesUpdated, and
     * code 1 (user cancelled) is dropped silently. Every other case, including code 0 with a null
     * or empty list, goes to onError with the code and its text; for example, code 7 gives
     * onError(7, "Item already owned").
     */
    private static final void handlePurchasesUpdated(BillingServiceImpl service, BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        PurchaseListener listener;
        if(responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            PurchaseListener it = service.getListener();
            if(it != null) {
                it.onPurchasesUpdated(purchases);
            }
        } else if(responseCode != 1) {
            listener = service.getListener();
            if(listener != null) {
                listener.onError(responseCode, service.describeResponseCode(responseCode));
            }
        }

    }

    private final PurchasesUpdatedListener getPurchasesUpdatedListener() {
        Lazy delegate = this.purchasesUpdatedListener$delegate;
        return (PurchasesUpdatedListener)delegate.getValue();
    }

    private final List getSubscriptionSkus() {
        Lazy delegate = this.subscriptionSkus$delegate;
        return (List)delegate.getValue();
    }

    /**
     * Turns a detail query result into exactly one callback. Code 0 with a non-empty list goes to
     * onSuccess, and code 0 with no items reports the empty-items error with code 0. Any other
     * code reports "billing error - " plus the client's debug message, together with that code.
     * Every error is also logged before the callback runs.
     */
    private static final void handleSubscriptionResult(Function1 $onSuccess, Function2 $onError, BillingResult result, List skusDetails) {
        Intrinsics.checkNotNullParameter($onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter($onError, "$onError");
        Intrinsics.checkNotNullParameter(result, "result");
        if(result.getResponseCode() == 0) {
            if(skusDetails != null && !skusDetails.isEmpty()) {
                Function1 successCallback = $onSuccess;
                successCallback.invoke(skusDetails);
            } else {
                String errorMessage = "billing error - empty subscription items";
                Log.e("Acme Billing", errorMessage);
                Function2 errorCallback = $onError;
                Integer responseCode = Integer.valueOf(result.getResponseCode());
                errorCallback.invoke(errorMessage, responseCode);
            }
        } else {
            StringBuilder messageBuilder = (new StringBuilder()).append("billing error - ");
            String debugMessage = result.getDebugMessage();
            String errorMessage = messageBuilder.append(debugMessage).toString();
            Log.e("Acme Billing", errorMessage);
            $onError.invoke(errorMessage, Integer.valueOf(result.getResponseCode()));
        }

    }

    @Override
    public void queryDetails(Activity activity,  Function2<? super String, ? super Integer, Unit> onError,  Function1<? super List<? extends SkuDetails>, Unit> onSuccess) {
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
        // Requests details for the lazily built subscription keys as items of type "subs".
        paramsBuilder.setSkusList(this.getSubscriptionSkus()).setType("subs");
        BillingClient client = this.billingClient;
        if(client == null) {
            // Throws when startConnection has not run yet, so the assignment after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }

        // The answer arrives asynchronously; callers get their result from
        // handleSubscriptionResult's callbacks, not from this method.
        client.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skusDetails) {
                BillingServiceImpl.handleSubscriptionResult(onSuccess, onError, result, skusDetails);
            }
        });
    }

    @Override
    public void setPurchaseListener( PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public int launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        // Only the chosen SkuDetails is set, so the flow buys that single item.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        Intrinsics.checkNotNullExpressionValue(billingFlowParams, "newBuilder()\n           \u2026ils)\n            .build()");
        BillingClient client = this.billingClient;
        if(client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }
        BillingResult billingResult = client.launchBillingFlow(activity, billingFlowParams);
        // This code only reflects whether the flow could start; the purchase result arrives
        // through the purchases listener.
        return billingResult.getResponseCode();
    }


    @Override
    public void startConnection(Context context, Function0<Unit> onConnectionSuccess, Function1<? super String, Unit> onConnectionFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConnectionSuccess, "onConnectionSuccess");
        Intrinsics.checkNotNullParameter(onConnectionFailed, "onConnectionFailed");
        // Builds a new client on every call, with pending purchases enabled and updates routed to
        // the shared lazy listener.
        BillingClient.Builder it = BillingClient.newBuilder(context);
        it.setListener(this.getPurchasesUpdatedListener());
        it.enablePendingPurchases();
        BillingClient client = it.build();
        Intrinsics.checkNotNullExpressionValue(client, "newBuilder(context).appl\u2026hases()\n        }.build()");
        this.billingClient = client;
        if(client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }

        // The field is set before connecting, so later calls no longer throw. The connection
        // result still arrives asynchronously through BillingConnectionCallback.
        client.startConnection(new BillingConnectionCallback(onConnectionSuccess, onConnectionFailed));
    }

    public PurchaseListener getListener() {
        return this.listener;
    }

    /**
     * Maps a billing response code to readable text for handlePurchasesUpdated's error messages;
     * for example, -3 gives "Time out" and 8 gives "Item not owned".
     */
    public String describeResponseCode(int code) {
        String description;
        switch(code) {
            case -3:
                description = "Time out";
                break;
            case -2:
                description = "Feature not supported";
                break;
            case -1:
                description = "Device disconnected";
                break;
            case 0:
                description = "OK";
                break;
            case 1:
                description = "User cancelled";
                break;
            case 2:
                description = "Service Unavailable";
                break;
            case 3:
                description = "Billing unavailable";
                break;
            case 4:
                description = "Item unavailable";
                break;
            case 5:
                description = "Developer error";
                break;
            // Code 6 shares the default text with every code outside -3 through 8.
            case 6:
            default:
                description = "Unknown error occurred";
                break;
            case 7:
                description = "Item already owned";
                break;
            case 8:
                description = "Item not owned";
        }

        return description;
    }


    public BillingServiceImpl() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
