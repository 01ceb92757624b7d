package profileedit.mvi;

import ai.dalnefen.android.ui.profile.edit.ProfileEditFragment;

/**
 * Injection entry point that HiltBaseMviFragment calls to fill a ProfileEditFragment.
 */
public interface ProfileEditComponent {
    void inject(ProfileEditFragment fragment);
}
