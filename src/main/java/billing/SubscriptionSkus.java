/*
 * Supplies the lazily computed list of subscription keys for detail queries: the monthly key
 * followed by the yearly key.
 */
package billing;

import app.billing.model.SubscriptionPeriod;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

final class SubscriptionSkus extends Lambda<List<String>> implements Function0<List<String>> {
    public static final SubscriptionSkus INSTANCE = new SubscriptionSkus();

    @Override
    public final List<String> invoke() {
        return CollectionsKt.listOf(new String[]{SubscriptionPeriod.MONTHLY.getKey(), SubscriptionPeriod.YEARLY.getKey()});
    }

    SubscriptionSkus() {
        // Arity 0, matching the no-argument invoke.
        super(0);
    }
}
