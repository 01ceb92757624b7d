/*
 * Single injection hook that FragmentHiltBase calls for a ChangePasswordFragment.
 */
package app.ui.base;

import ai.dalnefen.android.ui.authentication.password.change.ChangePasswordFragment;

public interface ChangePasswordInjector {
    void inject(ChangePasswordFragment fragment);
}
