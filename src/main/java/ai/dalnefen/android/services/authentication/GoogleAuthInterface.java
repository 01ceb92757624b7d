package ai.dalnefen.android.services.authentication;

/**
 * An activity that runs Google sign-in for the screens and dialogs it hosts
 * (AuthenticationActivity, GoogleAuthenticationActivity).
 */
public interface GoogleAuthInterface {
    /**
     * Called by hosted screens; the activity owns the sign-in flow and its result.
     */
    void startGoogleSignIn();
}
