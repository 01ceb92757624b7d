/*
 * Stand-in for Google Mobile Ads (AdMob): play-services-ads 25.5.0 does not resolve in this build
 * (its ranged dependencies find no versions). Only the members the app calls; no ad is loaded or
 * shown, and every load reports no fill, so the app's own paths for a missing ad run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This stub fixes the height at 50, while the SDK picks it from the screen.
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
