/*
 * Defines the billing actions as a closed set of MviAction types. One starts a purchase for an
 * activity and a plan, and the other asks for item details for an activity. Each one checks in its
 * constructor that its values are not null, and each compares by value.
 */
package app.premium;

import android.app.Activity;

import app.billing.model.SubscriptionPeriod;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviAction;

/**
 * Actions of the billing flow.
 */
public abstract class BillingEvent implements MviAction {

    /**
     * Starts the billing flow for the chosen plan.
     */
    public static final class StartBilling extends BillingEvent {

        private final Activity activity;

        private final SubscriptionPeriod planOption;

        public StartBilling(Activity activity,
                            SubscriptionPeriod subscriptionPeriod) {
            // Passes null to the marker constructor, the only route by which subclasses reach the
            // private base constructor.
            super(null);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(subscriptionPeriod, "planOption");
            this.activity = activity;
            this.planOption = subscriptionPeriod;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final SubscriptionPeriod getPlanOption() {
            return this.planOption;
        }

        /**
         * Activities compare with equals and plans by reference; both must match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartBilling)) {
                return false;
            }
            StartBilling startBilling = (StartBilling) obj;
            return Intrinsics.areEqual(this.activity, startBilling.activity) && this.planOption == startBilling.planOption;
        }

        /**
         * The constructor checks rule out null fields, so both hashes are taken directly as 31 ×
         * activity hash + plan hash.
         */
        public int hashCode() {
            return (this.activity.hashCode() * 31) + this.planOption.hashCode();
        }

        public String toString() {
            return "StartBilling(activity=" + this.activity + ", planOption=" + this.planOption + ')';
        }
    }

    /**
     * Requests the SKU details.
     */
    public static final class GetSkuInfo extends BillingEvent {
        private final Activity activity;

        public GetSkuInfo(Activity activity) {
            super(null);
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetSkuInfo)) {
                return false;
            }
            return Intrinsics.areEqual(this.activity, ((GetSkuInfo) obj).activity);
        }

        public int hashCode() {
            // Matches equals, which compares only the activity.
            return this.activity.hashCode();
        }

        public String toString() {
            return "GetSkuInfo(activity=" + this.activity + ')';
        }
    }

    /**
     * The private constructor plus the marker overload keeps subclasses to those that pass a
     * marker, such as the two nested classes.
     */
    private BillingEvent() {
    }

    public BillingEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
