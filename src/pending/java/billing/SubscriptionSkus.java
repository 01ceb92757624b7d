package billing;

import app.billing.model.SubscriptionPeriod;

import df.Lambda;

import java.util.List;

import cf.Function0;

import re.CollectionsKt;

/**
 * Supplies the subscription keys to query, in the order monthly and then yearly.
 */
final class SubscriptionSkus extends Lambda implements Function0<List<String>> {
    public static final SubscriptionSkus INSTANCE = new SubscriptionSkus();

    @Override
    public final List<String> invoke() {
        // The list is built once by the lazy delegate in BillingServiceImpl and then reused.
        return CollectionsKt.listOf(new String[]{SubscriptionPeriod.MONTHLY.getKey(), SubscriptionPeriod.YEARLY.getKey()});
    }

    SubscriptionSkus() {
        super(0);
    }
}
