package app.premium;

import oe.d_2;

import pe.a_2;

public final class BillingViewModelKeyProvider implements a_2 {

	/**
	 * Wraps the key from BillingViewModelKeys so both places use the same string.
	 */
	public static String provideKey() {
		return d_2.d(BillingViewModelKeys.billingViewModelKey());
	}
}
