/*
 * Subscription periods, each carrying a numeric id, a string key, and resource ids for its title
 * and price text.
 */
package app.billing.model;

import ai.dalnefen.android.R;

public enum SubscriptionPeriod {
    MONTHLY(1, "monthly_subs", R.string.monthly, R.string.monthly_price),
    YEARLY(2, "yearly_subs", R.string.yearly, R.string.yearly_price);

    private final int id;
    private final String key;
    private final int priceRes;
    private final int titleRes;

    /**
     * Arguments come in the order id, key, title resource, then price resource, and the constants
     * above are written in that order.
     */
    SubscriptionPeriod(int i, String str, int i2, int i3) {
        this.id = i;
        this.key = str;
        this.titleRes = i2;
        this.priceRes = i3;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getPriceRes() {
        return this.priceRes;
    }

    public final int getId() {
        return this.id;
    }
}
