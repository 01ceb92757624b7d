package profileedit.mvi;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Returns the fixed class-name string that the HiltViewModelMap KeySet annotation marks as this
 * view model's key.
 */
public final class ProfileEditViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
        return "ai.dalnefen.android.ui.profile.edit.ProfileEditViewModel";
    }
}
