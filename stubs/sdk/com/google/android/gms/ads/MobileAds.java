/*
 * Stand-in for Google Mobile Ads (AdMob): play-services-ads 25.5.0 does not resolve in this build
 * (its ranged dependencies find no versions). Only the members the app calls; no ad is loaded or
 * shown, and every load reports no fill, so the app's own paths for a missing ad run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes at once, with no ad network adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // In this stub the listener runs during this call, not later as in the SDK.
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
