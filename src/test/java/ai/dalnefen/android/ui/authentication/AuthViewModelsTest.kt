/*
 * Drives the sign-in, register and password view models against a backend that BackendRule starts
 * once for the class, with a real in-memory Room database, shared preferences and the Android
 * account manager under Robolectric. setUp builds the collaborators in dependency order: local
 * data over preferences, accounts and database, then the authentication repository over that and
 * the network service, then the password use case over the repository. Each test dispatches
 * intents and records every state a view model emits. It then pumps the main looper until an
 * expected state arrives and checks what ended up in preferences, the account manager and the
 * database.
 */
package ai.dalnefen.android.ui.authentication

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel
import ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordViewModel
import ai.dalnefen.android.ui.authentication.register.RegisterViewModel
import ai.dalnefen.android.ui.authentication.signin.SignInIntent
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel
import ai.dalnefen.backend.BackendRule
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.account.model.Credentials
import app.analytics.AnalyticsTracker
import app.network.FuelService
import app.repository.AuthenticationRepository
import app.repository.FirebaseRepository
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SharedState
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import confirmpassword.ConfirmPasswordEvent
import confirmpassword.PasswordRequest
import di.ProvideApiConfigFactory
import forgotpassword.ForgotPasswordEffect
import forgotpassword.ForgotPasswordIntent
import googleauth.GoogleClientFactory
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore
import register.RegisterEffect
import register.RegisterIntent
import signin.SignInState
import usecase.DeviceTokenUseCase
import usecase.PasswordUseCase
import usecase.SignInUseCase

/** The sign-in, register and password view models, built as AppComponent builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelsTest {
    companion object {
        /**
         * A class rule, so every test shares one backend; the per-instance email keeps each test's
         * user distinct on it.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests read the current user and the token back through this object to see what the view
     * models stored via localData.
     */
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private val accountManager = DalnefenAccountManager(context)
    private lateinit var db: DalnefenAiDatabase
    private lateinit var fuel: FuelService
    private lateinit var localData: LocalDataRepository
    private lateinit var repository: AuthenticationRepository
    private lateinit var passwords: PasswordUseCase
    /**
     * JUnit builds a new instance for each test, so nanoTime gives each test its own address;
     * within a test, a repeated register call reuses it.
     */
    private val email = "ann${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        AnalyticsTracker.INSTANCE.initialize(context)
        // The isEmpty guard skips initializeApp when a default FirebaseApp already exists, since a
        // second default app would be refused.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("placeholder").setProjectId("placeholder").build())
        // A fresh database for each test, closed in tearDown; allowMainThreadQueries lets the test
        // thread query it directly, as the runBlocking getProfile call does.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // Every test starts with no access token set on this service.
        fuel.setAccessToken(null)
        localData = LocalDataRepository(preferences, accountManager, db)
        repository = AuthenticationRepository(localData, GoogleClientFactory.create(context), fuel, accountManager)
        passwords = PasswordUseCase(repository, preferences, accountManager)
    }

    @After
    fun tearDown() {
        // currentUser is static state outside the database, so it is cleared here or it would leak
        // into the next test.
        SharedState.currentUser = null
        db.close()
    }

    /**
     * Each call builds a new model, so a test's recorded states come only from its own dispatches.
     */
    private fun signInViewModel() = SignInViewModel(
        SignInUseCase(repository, accountManager, ProfileRepository(fuel, DraftMapper(), ProfileMapper(), localData)),
        localData, DeviceTokenUseCase(FirebaseRepository(fuel)))

    /** Records every state the view model sets. */
    private fun <S> record(state: LiveData<S>) = mutableListOf<S>().also { states -> state.observeForever { states.add(it) } }

    /** Runs the main looper until the view model has set a state that [done] accepts. */
    private fun <S> awaitState(states: List<S>, done: (S) -> Boolean): S {
        // Polls for up to 10 seconds: idle runs work posted to the main looper, and the 10 ms
        // sleep gives background threads time to post their results.
        val until = System.currentTimeMillis() + 10_000
        while (states.none(done) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Returns the first accepted state, not the latest; if none arrives in time, first throws
        // and the test fails. With done = { true }, this is simply the first state recorded.
        return states.first(done)
    }

    /**
     * The defaults form a valid registration; states are recorded before Init is dispatched, so no
     * effect is missed. The first name goes into phone and "Lee" into birthday, and the success
     * check expects the name "Ann Lee".
     */
    private fun register(first: String = "Ann", password: String = "secret1"): Pair<RegisterViewModel, MutableList<RegisterEffect>> {
        val model = RegisterViewModel(repository, FirebaseRepository(fuel), accountManager, localData)
        val states = record(model.state)
        model.email.value = email
        model.password.value = password
        model.confirmPassword.value = password
        model.phone.value = first
        model.birthday.value = "Lee"
        model.dispatch(RegisterIntent.Init.instance)
        return model to states
    }

    @Test
    fun registerChecksItsFieldsThenSignsTheNewUserIn() {
        // A blank first name and a three-letter password fail the field checks, which set their
        // error resources synchronously, so no state is recorded and no looper pump is needed; the
        // email is valid and keeps no error.
        val (refused, refusedStates) = register(first = " ", password = "abc")
        assertEquals(R.string.valid_name_error_text, refused.phoneErrorRes.value)
        assertEquals(R.string.password_min_length_error, refused.passwordErrorRes.value)
        assertNull(refused.emailErrorRes.value)
        assertTrue(refusedStates.isEmpty())

        val (_, states) = register()
        awaitState(states) { it is RegisterEffect.Success }
        assertEquals(email, preferences.getCurrentUser()!!.email)
        assertEquals("Ann Lee", preferences.getCurrentUser()!!.name)
        assertTrue(preferences.getUserToken()!!.isNotEmpty())
        assertEquals(Credentials(email, "secret1"), accountManager.getCredentials())

        // The same address again, so the backend refuses it as already taken.
        val (_, again) = register()
        assertEquals("The email has already been taken.", (awaitState(again) { it is RegisterEffect.OnError } as RegisterEffect.OnError).errMessage)
    }

    @Test
    fun signInRefusesEmptyFieldsAndWrongPasswordsThenSignsInAndOut() {
        register().let { (_, states) -> awaitState(states) { it is RegisterEffect.Success } }
        // Clearing the user and the token forces the sign-in through the backend, while the
        // registered account stays.
        SharedState.currentUser = null
        preferences.setUserToken(null)
        val model = signInViewModel()
        val states = record(model.state)
        // the sign-in form observes the field checks
        record(model.isValidData)
        record(model.passwordErrorLiveData)

        model.emailInputLiveData.value = email
        model.passwordLiveData.value = ""
        // An empty password is caught by the field check before any request, so the state list
        // stays empty.
        model.dispatch(SignInIntent.SignInCredentials(email, ""))
        assertEquals(R.string.empty_password_error_text, model.passwordErrorLiveData.value)
        assertTrue(states.isEmpty())

        model.passwordLiveData.value = "wrong1"
        model.dispatch(SignInIntent.SignInCredentials(email, "wrong1"))
        // A wrong password reaches the backend, whose message comes back as the error, and no user
        // is stored.
        val error = awaitState(states) { it is SignInState.OnError } as SignInState.OnError
        assertEquals("These credentials do not match our records.", error.errMessage)
        assertNull(preferences.getCurrentUser())

        model.passwordLiveData.value = "secret1"
        model.dispatch(SignInIntent.SignInCredentials(email, "secret1"))
        awaitState(states) { it is SignInState.Success }
        assertEquals(email, preferences.getCurrentUser()!!.email)
        assertTrue(model.isStayLoggedIn())

        // Dismiss signs out, after which the token, user, credentials and stored profile are all
        // expected to be gone.
        model.dispatch(SignInIntent.Dismiss.INSTANCE)
        awaitState(states) { it is SignInState.SignOut }
        assertNull(preferences.getUserToken())
        assertNull(preferences.getCurrentUser())
        assertNull(accountManager.getCredentials())
        assertNull(runBlocking { localData.getProfile() })
    }

    @Test
    fun checkAccountWithNoStoredAccountReportsTheUserNotLoggedIn() {
        val model = signInViewModel()
        val states = record(model.state)
        // This test adds no account first, so CheckAccount finds none to sign in with.
        model.dispatch(SignInIntent.CheckAccount(context))
        assertEquals(R.string.message_you_are_not_logged_in,
            (awaitState(states) { it is SignInState.UserNotLoggedIn } as SignInState.UserNotLoggedIn).messageResId)
    }

    @Test
    fun checkAccountSignsInAgainFromTheStoredAccount() {
        register().let { (_, states) -> awaitState(states) { it is RegisterEffect.Success } }
        // a new process: the user in memory and the token are gone, the Android account stays
        SharedState.currentUser = null
        preferences.setUserToken(null)
        val model = signInViewModel()
        val states = record(model.state)
        // CheckAccount signs in with the credentials stored by register.
        model.dispatch(SignInIntent.CheckAccount(context))
        awaitState(states) { it is SignInState.Success }
        assertEquals(email, preferences.getCurrentUser()!!.email)
    }

    @Test
    fun forgotPasswordSendsTheCodeThatResetsThePassword() {
        register().let { (_, states) -> awaitState(states) { it is RegisterEffect.Success } }
        val forgot = ForgotPasswordViewModel(passwords)
        val sent = record(forgot.state)
        forgot.dispatch(ForgotPasswordIntent.SubmitEmail("not-an-email"))
        // A malformed address is refused with "invalid email" as the very first state.
        assertEquals(ForgotPasswordEffect.OnError("invalid email"), awaitState(sent) { true })

        val console = ByteArrayOutputStream()
        val out = System.out
        // The reset code is read only from what is printed to System.out while the request runs;
        // the finally restores stdout even if the wait fails.
        System.setOut(PrintStream(console, true))
        try {
            forgot.dispatch(ForgotPasswordIntent.SubmitEmail(email))
            awaitState(sent) { it == ForgotPasswordEffect.Success }
        } finally {
            System.setOut(out)
        }
        // The first run of digits after "reset code is" in the captured output is the code.
        val code = Regex("reset code is (\\d+)").find(console.toString())!!.groupValues[1]

        val confirm = ConfirmPasswordViewModel(passwords)
        val states = record(confirm.state)
        confirm.dispatch(PasswordRequest.SendCodePassword(code, "newpass", "otherpass"))
        // Mismatched new passwords are refused locally with a string resource, before the code is
        // used.
        assertEquals(R.string.passwords_does_not_match, (awaitState(states) { true } as ConfirmPasswordEvent.OnError).errResId)
        confirm.dispatch(PasswordRequest.SendCodePassword(code, "newpass", "newpass"))
        // Waits by identity for the Loading singleton, then expects the stored credentials to
        // carry the new password.
        awaitState(states) { it === ConfirmPasswordEvent.Loading.INSTANCE }
        assertEquals(Credentials(email, "newpass"), accountManager.getCredentials())
    }

    @Test
    fun changePasswordChecksTheNewOneThenChangesIt() {
        register().let { (_, states) -> awaitState(states) { it is RegisterEffect.Success } }
        val model = ConfirmPasswordViewModel(passwords)
        val states = record(model.state)
        model.dispatch(PasswordRequest.SendPasswords("secret1", "abc", "abc"))
        // A three-letter new password is refused by the length check as the first state.
        assertEquals(R.string.password_min_length_error, (awaitState(states) { true } as ConfirmPasswordEvent.OnError).errResId)

        model.dispatch(PasswordRequest.SendPasswords("wrong1", "newpass", "newpass"))
        // The list still holds the earlier min-length OnError, whose error text is null; the error
        // != null test skips it and waits for the backend's message.
        assertEquals("The current password is incorrect.",
            (awaitState(states) { it is ConfirmPasswordEvent.OnError && it.error != null } as ConfirmPasswordEvent.OnError).error)

        model.dispatch(PasswordRequest.SendPasswords("secret1", "newpass", "newpass"))
        awaitState(states) { it === ConfirmPasswordEvent.Loading.INSTANCE }
        assertEquals(Credentials(email, "newpass"), accountManager.getCredentials())
    }
}
