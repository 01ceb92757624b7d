/*
 * Injection entry point that BaseHiltFragment casts its generated component to, in order to inject
 * a SubscriptionFragment.
 */
package app.premium;

public interface SubscriptionFragmentInjector {
	void inject(SubscriptionFragment subscriptionFragment);
}
