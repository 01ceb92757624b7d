/*
 * Stand-in for Google Mobile Ads (AdMob): play-services-ads 25.5.0 does not resolve in this build
 * (its ranged dependencies find no versions). Only the members the app calls; no ad is loaded or
 * shown, and every load reports no fill, so the app's own paths for a missing ad run.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
