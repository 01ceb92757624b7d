/*
 * Stand-in for Google Mobile Ads (AdMob): play-services-ads 25.5.0 does not resolve in this build
 * (its ranged dependencies find no versions). Only the members the app calls; no ad is loaded or
 * shown, and every load reports no fill, so the app's own paths for a missing ad run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner: loadAd reports no fill to the listener. */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub does not check that the size and unit id are set, while the SDK's loadAd throws
     * without them.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(LoadAdError.NO_FILL));
        }
    }
}
