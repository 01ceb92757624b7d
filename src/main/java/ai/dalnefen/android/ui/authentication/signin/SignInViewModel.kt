/*
 * Runs a sign-in screen's form validation and sign-in flows, and reports their outcome as states.
 * The email and password inputs feed mediators that derive per-field error messages and an overall
 * validity flag. toAction maps each intent to an action, and handleAction sends it to credential
 * sign-in, Google sign-in, an account check, a session refresh or sign-out. The credential and
 * Google paths set Idle, call the use case in viewModelScope, then push Initial followed by
 * Success or OnError through stateHolder. Two regions at the end map settings flags onto stored
 * preferences and report sign-in status to older screens through signInEvent.
 */
package ai.dalnefen.android.ui.authentication.signin

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import ai.dalnefen.android.base.viewmodel.MutableLiveEvent
import app.store.LocalDataStore
import ai.dalnefen.android.ui.authentication.signin.SignInState as OlderSignInState
import android.content.Context
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.repository.LocalDataRepository
import app.ui.EmailValidator
import app.ui.LogUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import signin.SignInState
import usecase.DeviceTokenUseCase
import usecase.SignInUseCase

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val localDataRepository: LocalDataRepository,
    private val firebaseTokenUseCase: DeviceTokenUseCase
) : BaseMviViewModel<SignInIntent, SignInAction, SignInState>() {

    /**
     * Set by the screen; each change reruns the email error source and the validity source
     * registered in init.
     */
    val emailInputLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    /**
     * Holds a string resource id for the email error, or null when EmailValidator accepts the
     * email.
     */
    val emailErrorLiveData = MediatorLiveData<Int?>()
    /**
     * Holds the empty-password resource id, or null when the password has at least one character.
     */
    val passwordErrorLiveData = MediatorLiveData<Int?>()
    /**
     * Becomes true only when the email is valid and the password is non-empty; handleAction checks
     * it before a credential sign-in.
     */
    val isValidData = MediatorLiveData<Boolean>()

    /**
     * Both inputs feed isValidData, and each callback reads the other input's current value, so
     * validity is recomputed whichever field changes last.
     */
    init {
        emailErrorLiveData.addSource(emailInputLiveData) { updateEmailError(it) }
        passwordErrorLiveData.addSource(passwordLiveData) { updatePasswordError(it) }
        isValidData.addSource(passwordLiveData) { updateValidityOnPassword(it) }
        isValidData.addSource(emailInputLiveData) { updateValidityOnEmail(it) }
    }

    private fun updateEmailError(email: String?) {
        emailErrorLiveData.value = if (!EmailValidator.isValidEmail(email)) {
            R.string.valid_email_error_text
        } else {
            null
        }
    }

    /**
     * Only null or "" counts as empty, so a password of spaces clears the error.
     */
    private fun updatePasswordError(password: String?) {
        passwordErrorLiveData.value = if (password.isNullOrEmpty()) {
            R.string.empty_password_error_text
        } else {
            null
        }
    }

    /**
     * Reads the email's current value, which stays null until the email input is first set, so
     * EmailValidator decides on null in that case.
     */
    private fun updateValidityOnPassword(password: String?) {
        isValidData.value =
            !password.isNullOrEmpty() && EmailValidator.isValidEmail(emailInputLiveData.value)
    }

    private fun updateValidityOnEmail(email: String?) {
        isValidData.value =
            EmailValidator.isValidEmail(email) && !passwordLiveData.value.isNullOrEmpty()
    }

    override fun handleAction(action: SignInAction) {
        when (action) {
            is SignInAction.SignInCredentials -> {
                // Comparing with true treats a null flag (no input yet) as invalid; an invalid
                // form is dropped without any state change.
                if (isValidData.value == true) {
                    // toString turns whatever the action carries into the plain strings that
                    // signIn takes.
                    val username = action.username.toString()
                    val password = action.password.toString()
                    simpleSignIn(username, password)
                }
            }

            is SignInAction.SignInWithGoogle -> handleGoogleAccount(action.googleSignInAccount)
            is SignInAction.CheckAccount -> checkAccount(action.context)
            // Reset only refreshes the session and emits no state.
            SignInAction.Reset.INSTANCE -> {
                viewModelScope.launch {
                    signInUseCase.refreshSession()
                }
            }

            SignInAction.Dismiss.INSTANCE -> signOut()
        }
    }

    /**
     * Maps each intent to exactly one action; Reset and Dismiss map to shared singleton instances.
     */
    override fun toAction(intent: SignInIntent): SignInAction {
        return when (intent) {
            is SignInIntent.SignInCredentials ->
                SignInAction.SignInCredentials(intent.username, intent.password)

            is SignInIntent.SignInWithGoogle ->
                SignInAction.SignInWithGoogle(intent.googleSignInAccount)

            is SignInIntent.Reset -> SignInAction.Reset.INSTANCE
            is SignInIntent.Dismiss -> SignInAction.Dismiss.INSTANCE
            is SignInIntent.CheckAccount -> SignInAction.CheckAccount(intent.context)
        }
    }

    /**
     * A null account does nothing. Otherwise sign-in waits for the FCM token, because the login
     * call passes that token along.
     */
    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        if (account != null) {
            LogUtils.logWarning("Google Token received")
            // The listener runs when the token task completes. On failure it logs and returns, so
            // no login is attempted and the state is left unchanged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(
                            "quillApp:",
                            "Fetching FCM registration token failed",
                            task.exception
                        )
                        return@OnCompleteListener
                    }
                    val token = task.result
                    Log.d("quillApp:", String.format("firebase token: %s", token))

                    val gid = 0
                    if (gid != 0) {
                        firebaseTokenUseCase.updateDeviceToken(token, gid)
                    }
                    // The account's idToken is the first argument and the FCM token the second.
                    loginWithGoogle(account.idToken, token)
                    AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE,
                        "action",
                        "Sing in_Google", null, null, null, 28, null
                    )
                })

        }
    }

    private fun loginWithGoogle(username: String?, password: String?) {
        // Idle is set before the suspend call so observers can show progress while it runs.
        stateHolder.setValue(SignInState.Idle.instance)

        viewModelScope.launch {
            val result = signInUseCase.signInWithGoogle(username, password)
            // A non-null account is the only success test; anything else becomes OnError with a
            // fixed resource and the server's message.
            if (result.account != null) {
                setStayLoggedIn(true)
                stateHolder.setValue(SignInState.Initial.instance)
                stateHolder.setValue(SignInState.Success(result))
                AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "action", "sign in success", null, null, null, 28, null)
            } else {
                AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "server_error", "sign in error", null, null, null, 28, null)
                stateHolder.setValue(SignInState.Initial.instance)
                stateHolder.setValue(
                    SignInState.OnError(
                        R.string.error_verifying_account,
                        result.signInErrorMessage
                    )
                )
            }
        }
    }

    /**
     * Sets Idle, awaits the use case's sign-out, then hands its success flag and message to
     * postSignInResult.
     */
    private fun signOut() {
        stateHolder.setValue(SignInState.Idle.instance)

        viewModelScope.launch {
            val result = signInUseCase.signOut()
            postSignInResult(result.isSuccess, result.signOutMessage)
        }
    }

    /**
     * Mirrors loginWithGoogle, but registers the device token only after a successful sign-in.
     */
    private fun simpleSignIn(username: String, password: String) {
        stateHolder.setValue(SignInState.Idle.instance)

        viewModelScope.launch {
            val result = signInUseCase.signIn(username, password)

            // This inner launch starts after signIn has returned, so it already has the result.
            viewModelScope.launch {
                if (result.account != null) {
                    setStayLoggedIn(true)
                    stateHolder.setValue(SignInState.Initial.instance)
                    stateHolder.setValue(SignInState.Success(result))
                    // The device token is sent only for a non-zero account id; an id of 0 skips
                    // the update but still logs the success line.
                    val gid = result.account.id
                    // The token is requested after Success has been emitted, so observers do not
                    // wait for it; a failure here is only logged.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.w(
                                    "quillApp:",
                                    "Fetching FCM registration token failed",
                                    task.exception
                                )
                                return@OnCompleteListener
                            }
                            val token = task.result
                            Log.d("quillApp:", String.format("firebase token: %s", token))

                            if (gid != 0) {
                                firebaseTokenUseCase.updateDeviceToken(token, gid)
                            }
                            LogUtils.logWarning("token send success")
                        }
                    )
                } else {
                    stateHolder.setValue(SignInState.Initial.instance)
                    stateHolder.setValue(
                        SignInState.OnError(
                            R.string.error_verifying_account,
                            result.signInErrorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Emits Initial then SignOut, then refreshes the session in a new coroutine, so the refresh
     * runs after observers get the result.
     */
    private fun postSignInResult(success: Boolean, message: String?) {
        stateHolder.setValue(SignInState.Initial.instance)
        stateHolder.setValue(SignInState.SignOut(success, message))
        viewModelScope.launch {
            signInUseCase.refreshSession()
        }
    }

    /**
     * Checks the app's own session first and Google's cached account only when the app has none; a
     * found session returns early.
     */
    private fun checkAccount(context: Context) {
        viewModelScope.launch {

            val currentAccount = signInUseCase.getCurrentAccount()

            if (currentAccount != null) {
                setStayLoggedIn(true)
                stateHolder.setValue(SignInState.Initial.instance)
                stateHolder.setValue(SignInState.Success(currentAccount))
                return@launch
            }

            // Reads the Google account cached for this context, which is null when no one is
            // signed in with Google.
            val account = GoogleSignIn.getLastSignedInAccount(context)

            if (account == null) {
                //If user is not logged in with Google and not logged in to the app
                stateHolder.setValue(SignInState.Initial.instance)
                stateHolder.setValue(SignInState.UserNotLoggedIn(R.string.message_you_are_not_logged_in))
            } else {
                // A still-valid Google account goes through the same token-fetch and login path as
                // an explicit Google sign-in.
                if (!account.isExpired) {
                    //If account is exists in Google and not expired yet
                    handleGoogleAccount(account)
                } else {
                    //If account is expired
                    signInUseCase.signOut()
                    // The expired case signs out and refreshes the session without emitting any
                    // state.
                    signInUseCase.refreshSession()
                }
            }
        }
    }

    //region settings
    fun setStayLoggedIn(stayLoggedIn: Boolean) {
        // Stores the value as the login-skipped preference; each successful sign-in path calls
        // this with true.
        localDataRepository.setLoginSkipped(stayLoggedIn)
    }

    /**
     * The auto-login flag is the onboarding-shown preference.
     */
    fun setAutoLogin(autoLogin: Boolean) {
        localDataRepository.setOnBoardingShown(autoLogin)
    }

    /**
     * Reads the login-skipped preference that setStayLoggedIn writes.
     */
    fun isStayLoggedIn(): Boolean {
        return localDataRepository.isLoginSkipped()
    }

    /**
     * Reads the onboarding-shown preference that setAutoLogin writes.
     */
    fun isAutoLogin(): Boolean {
        return localDataRepository.isOnBoardingShown()
    }
    //endregion

    //region older screens (the video gallery and the face scan)
    val signInEvent = MutableLiveEvent<OlderSignInState>()

    /**
     * Returns the stored current user, or null when none is stored.
     */
    fun getAccount(): LocalDataStore? = localDataRepository.getCurrentUser()

    fun isSignedIn(): Boolean = getAccount() != null

    /** The paid plan, as the paywall reads it (BillingViewModel.isPremiumUser). */
    fun hasCoins(): Boolean = localDataRepository.isSyncEnabled()

    /** Tells whether the session at the backend still holds: success, or idle when signed out. */
    fun checkSignIn() {
        // Sets no loading state first, unlike requestSignIn, so observers get only the final
        // result.
        viewModelScope.launch {
            val account = signInUseCase.getCurrentAccount()
            signInEvent.value = if (account?.account != null) {
                OlderSignInState.SignInSuccess
            } else {
                OlderSignInState.SignInIdle
            }
        }
    }

    /**
     * Asked before the paid video mode: success when signed in with the paid plan, the coins
     * state when signed in without it, idle when signed out (signing in is the auth screens').
     */
    fun requestSignIn() {
        // Loading is set at once on the caller's thread, before the account lookup starts.
        signInEvent.value = OlderSignInState.SignInLoading
        viewModelScope.launch {
            val account = signInUseCase.getCurrentAccount()
            // Order matters: a signed-out account gives Idle first, then the sync-enabled
            // preference picks Success or Coins. For example, a signed-in account with that
            // preference false gives SignInCoins(null).
            signInEvent.value = when {
                account?.account == null -> OlderSignInState.SignInIdle
                hasCoins() -> OlderSignInState.SignInSuccess
                else -> OlderSignInState.SignInCoins(null)
            }
        }
    }
    //endregion
}
