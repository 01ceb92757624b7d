/*
 * Hands the billing view-model key to Dagger, which fails if the key method returns null.
 */
package app.premium;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class BillingViewModelKeyProvider implements KeyProvider {

	public static String provideKey() {
		return Preconditions.checkNotNullFromProvides(BillingViewModelKeys.billingViewModelKey());
	}
}
