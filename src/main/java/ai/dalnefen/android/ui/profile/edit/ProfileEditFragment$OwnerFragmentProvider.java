/*
 * Returns the fragment it was built with, unchanged, on each invoke. The view-model store provider
 * calls it to find the owner whose store holds the view model.
 */
package ai.dalnefen.android.ui.profile.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditFragment$OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public ProfileEditFragment$OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final Fragment invoke() {
        Fragment owner = this.fragment;
        return owner;
    }

    final Fragment fragment;
}
