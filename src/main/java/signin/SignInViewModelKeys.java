/*
 * Supplies the sign-in view model's class name as a key in Hilt's view model key set.
 */
package signin;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SignInViewModelKeys {

    @HiltViewModelMap.KeySet
    public static String signInViewModelKey() {
        return "ai.dalnefen.android.ui.authentication.signin.SignInViewModel";
    }
}
