/*
 * Declares the injection call for a SignInFragment's dependencies.
 */
package signin;

import ai.dalnefen.android.ui.authentication.signin.SignInFragment;

public interface SignInFragmentComponent{

    void inject(SignInFragment fragment);
}
