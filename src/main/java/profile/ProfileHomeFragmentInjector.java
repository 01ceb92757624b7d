/*
 * Injector that BaseMviHiltFragment casts its generated component to.
 */
package profile;

import ai.dalnefen.android.ui.profile.home.ProfileHomeFragment;

public interface ProfileHomeFragmentInjector {

  void injectProfileHomeFragment(ProfileHomeFragment profileHomeFragment);
}
