/*
 * Callback contract for receiving a subscription terms screen once it is ready.
 */
package app.premium;

public interface TermsScreenListener {
    void onScreenReady(SubscriptionTermsFragment screen);
}
