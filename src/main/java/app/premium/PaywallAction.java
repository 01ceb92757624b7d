/*
 * Defines the user intents the paywall sends to its MVI handler. GetSubsItemList asks for
 * subscription items for an activity, and OnOptionChosen carries the activity plus the chosen
 * SubscriptionPeriod. The class is sealed to these two, so a handler can switch over them
 * exhaustively. Both reject null arguments at construction and have value equality over all their
 * fields.
 */
package app.premium;

import android.app.Activity;

import app.billing.model.SubscriptionPeriod;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviIntent;

public abstract sealed class PaywallAction implements MviIntent permits PaywallAction.GetSubsItemList, PaywallAction.OnOptionChosen {
    private PaywallAction() {
    }

    /**
     * Constructor for the subclasses, which pass null; the marker argument is never read.
     */
    public PaywallAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class GetSubsItemList extends PaywallAction {
        private final Activity activity;

        public GetSubsItemList(Activity activity) {
            super(null);
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GetSubsItemList)) {
                return false;
            } else {
                GetSubsItemList otherRequest = (GetSubsItemList) other;
                // Activities are compared with equals, so two requests for the same activity are
                // equal.
                return Intrinsics.areEqual(this.activity, otherRequest.activity);
            }
        }

        @Override
        public int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            return "GetSubsItemList(activity=" + this.activity + ")";
        }
    }

    public static final class OnOptionChosen extends PaywallAction {
        private final Activity activity;
        private final SubscriptionPeriod plan;

        public OnOptionChosen(Activity activity, SubscriptionPeriod plan) {
            super(null);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(plan, "plan");
            this.activity = activity;
            this.plan = plan;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final SubscriptionPeriod getPlan() {
            return this.plan;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnOptionChosen)) {
                return false;
            } else {
                OnOptionChosen otherChoice = (OnOptionChosen) other;
                if (!Intrinsics.areEqual(this.activity, otherChoice.activity)) {
                    return false;
                } else {
                    // The plan is compared by reference rather than with equals.
                    return this.plan == otherChoice.plan;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with the usual 31 multiplier; for example activity hash 2
            // and plan hash 5 give 2*31+5 = 67.
            return this.activity.hashCode() * 31 + this.plan.hashCode();
        }

        @Override
        public String toString() {
            return "OnOptionChosen(activity=" + this.activity + ", plan=" + this.plan + ")";
        }
    }
}
