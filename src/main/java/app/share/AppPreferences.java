/*
 * Gives typed access to persisted app flags and counters. Each getter reads a fixed key from the
 * injected KeyValueStore with a fixed default, and each setter writes the same key back, so
 * nothing is cached here. The current user is the exception: it lives in SharedState rather than
 * the store. The current user also chooses which save-in-feed flag is read or written. Login state
 * is derived from the stored token rather than kept as a separate flag.
 */
package app.share;

import prefs.store.KeyValueStore;

import app.store.LocalDataStore;

public final class AppPreferences {
    /**
     * The key texts are the stored identities. Changing any of these strings, spelling included,
     * leaves values saved under the old text unread.
     */
    private static final String USER_TOKEN_FOR_LOGIN = "userTokenForLogIn";
    private static final String APP_LAUNCH_COUNT = "appLaunchCount";
    private static final String KEY_IS_LOGIN_SKIPPED = "isLoginSkipped";
    private static final String ON_BOARDING_HAS_BEEN_SHOWN = "onBoardingHasBenShown";
    private static final String VIDEO_HINT_HAS_BEEN_SHOWN = "videoHintShown";
    private static final String PHOTO_HINT_HAS_BEEN_SHOWN = "photoHintShown";
    private static final String KEY_SAVE_IN_FEED_CHECKED_FOR = "saveInFeedChecked_for_";
    private static final String KEY_APP_RATED = "appRated";

    /**
     * Every persisted read and write in this class goes through this store.
     */
    private final KeyValueStore _sharedPreferenceHelperImpl;

    public AppPreferences(KeyValueStore _sharedPreferenceHelperImpl) {
        this._sharedPreferenceHelperImpl = _sharedPreferenceHelperImpl;
    }

    /**
     * Builds a per-user key from the current user id. For example, id 42 gives
     * saveInFeedChecked_for_42, and with no current user it falls back to saveInFeedChecked_for_0.
     */
    private String saveInFeedKey() {
        LocalDataStore user = getCurrentUser();
        return KEY_SAVE_IN_FEED_CHECKED_FOR + (user == null ? 0 : user.getId());
    }

    /**
     * Returns 0 until setAppLaunchCount has stored a value.
     */
    public final int getAppLaunchCount() {
        return _sharedPreferenceHelperImpl.getInt(APP_LAUNCH_COUNT, 0);
    }

    public final LocalDataStore getCurrentUser() {
        return SharedState.INSTANCE.getCurrentUser();
    }

    public final boolean isSaveInFeedChecked() {
        // Defaults to true, so the option counts as checked for a user who never changed it.
        // Switching the current user switches which stored flag is consulted.
        return _sharedPreferenceHelperImpl.getBoolean(saveInFeedKey(), true);
    }

    public final boolean isOnBoardingShown() {
        return _sharedPreferenceHelperImpl.getBoolean(ON_BOARDING_HAS_BEEN_SHOWN, false);
    }

    public final boolean isPhotoHintShown() {
        return _sharedPreferenceHelperImpl.getBoolean(PHOTO_HINT_HAS_BEEN_SHOWN, false);
    }

    public final String getUserToken() {
        // Returns null when no token has been stored.
        return _sharedPreferenceHelperImpl.getString(USER_TOKEN_FOR_LOGIN, null);
    }

    public final boolean isVideoHintShown() {
        return _sharedPreferenceHelperImpl.getBoolean(VIDEO_HINT_HAS_BEEN_SHOWN, false);
    }

    public final boolean isLoggedIn() {
        // A missing token and an empty token both count as logged out, so storing an empty string
        // is enough to make this false.
        CharSequence token = getUserToken();
        return !(token == null || token.length() == 0);
    }

    public final boolean isLoginSkipped() {
        return _sharedPreferenceHelperImpl.getBoolean(KEY_IS_LOGIN_SKIPPED, false);
    }

    /** Marks the app as rated (the older rate popup), so it is not asked for again. */
    public final void setAppRated(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(KEY_APP_RATED, value);
    }

    public final void setAppLaunchCount(int value) {
        _sharedPreferenceHelperImpl.setInt(APP_LAUNCH_COUNT, value);
    }

    public final void setCurrentUser(LocalDataStore user) {
        SharedState.INSTANCE.setCurrentUser(user);
    }

    public final void setSaveInFeedChecked(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(saveInFeedKey(), value);
    }

    public final void setLoginSkipped(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(KEY_IS_LOGIN_SKIPPED, value);
    }

    public final void setOnBoardingShown(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(ON_BOARDING_HAS_BEEN_SHOWN, value);
    }

    public final void setPhotoHintShown(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(PHOTO_HINT_HAS_BEEN_SHOWN, value);
    }

    public final void setUserToken(String value) {
        _sharedPreferenceHelperImpl.setString(USER_TOKEN_FOR_LOGIN, value);
    }

    public final void setVideoHintShown(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean(VIDEO_HINT_HAS_BEEN_SHOWN, value);
    }

    public final boolean isSignInMessageShown() {
        // This key is written inline rather than as a constant, so the getter and setter must keep
        // the same literal.
        return _sharedPreferenceHelperImpl.getBoolean("signInMessageShown", false);
    }

    public final void setSignInMessageShown(boolean value) {
        _sharedPreferenceHelperImpl.setBoolean("signInMessageShown", value);
    }
}
