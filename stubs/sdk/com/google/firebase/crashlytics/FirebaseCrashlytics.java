/*
 * Stand-in for Firebase Crashlytics, which no registry reachable here serves: only the members the
 * app calls. Crash reports go to Google's service, which is not rebuilt; the user id is kept so
 * that it can be read back.
 */
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public String getUserId() {
        return userId;
    }
}
