/*
 * Holds the string naming ProfileViewModel's class, marked as a key set for Hilt's view model map.
 */
package profile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ProfileViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String profileViewModelKey() {
        return "ai.dalnefen.android.ui.profile.home.ProfileViewModel";
    }
}
