/*
 * Supplies the string key under which Hilt's view-model map finds the billing view model.
 */
package app.premium;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BillingViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String billingViewModelKey() {
        return "ai.dalnefen.android.ui.premium.BillingViewModel";
    }
}
