/*
 * These tests wire up sign-in as the app does. SignInUseCase uses AuthenticationRepository and
 * ProfileRepository, which share a FuelService, LocalDataRepository and DalnefenAccountManager.
 * setUp registers a new user with a unique email, then calls signOutAndDeleteAccount. The tests
 * still sign in with that email and password afterwards, so the server account outlives that call.
 * Each test opens its own in-memory database, and tearDown closes it and clears the process-wide
 * SharedState user. A successful sign-in is expected to fill four places: the current user and
 * token in preferences, the credentials in the Android account, and the profile in the local
 * database.
 */
package usecase

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import androidx.room.Room
import app.account.model.Credentials
import app.analytics.AnalyticsTracker
import app.network.DataResult.DataResultSuccess
import app.network.model.RegisterRequest
import app.repository.AuthenticationRepository
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SharedState
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import di.ProvideApiConfigFactory
import googleauth.GoogleClientFactory
import java.util.Base64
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
import prefs.store.SharedPreferencesStore

/** Sign-in as the program joins it: use case, repositories, account store and local profile. */
@RunWith(RobolectricTestRunner::class)
class SignInUseCaseTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    /**
     * This one account manager is shared by the repository and the use case, and the assertions
     * read from it too. That is how they can see the credentials the use case stored.
     */
    private val accountManager = DalnefenAccountManager(context)
    private lateinit var db: DalnefenAiDatabase
    private lateinit var localData: LocalDataRepository
    private lateinit var repository: AuthenticationRepository
    private lateinit var signIn: SignInUseCase

    @Before
    fun setUp() {
        AnalyticsTracker.INSTANCE.initialize(context)
        // A new in-memory database for each test keeps profiles from carrying over. Main-thread
        // queries are allowed because Robolectric runs the test on the main thread.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        val fuel = ProvideApiConfigFactory.provideApiConfig()
        fuel.setAccessToken(null)
        localData = LocalDataRepository(preferences, accountManager, db)
        repository = AuthenticationRepository(localData, GoogleClientFactory.create(context), fuel, accountManager)
        // ProfileRepository gets the same localData, so the profile loaded at sign-in is saved
        // where getProfile reads it.
        signIn = SignInUseCase(repository, accountManager, ProfileRepository(fuel, DraftMapper(), ProfileMapper(), localData))
        // The nanoTime suffix keeps the address unused on the shared backend, so registration
        // succeeds each time.
        val email = "ann${System.nanoTime()}@example.com"
        assertTrue(runBlocking { repository.register(RegisterRequest("Ann", "Lee", email, "secret1", "secret1")) } is DataResultSuccess)
        this.email = email
        runBlocking { repository.signOutAndDeleteAccount() }
    }

    private lateinit var email: String

    @After
    fun tearDown() {
        // SharedState.currentUser lives for the whole process. Without this reset, one test's user
        // would still be set when the next test starts.
        SharedState.currentUser = null
        db.close()
    }

    @Test
    fun signInKeepsTheUserTheCredentialsAndTheProfile() = runBlocking {
        // signIn returns a nullable result. A refused sign-in comes back as a result with no
        // account and the server's message, not as an exception.
        val refused = signIn.signIn(email, "wrong-password")!!
        assertNull(refused.account)
        assertEquals("These credentials do not match our records.", refused.signInErrorMessage)
        assertEquals("Error: Username or/and password is empty", signIn.signIn(email, "")!!.signInErrorMessage)

        val account = signIn.signIn(email, "secret1")!!.account!!
        assertEquals(email, account.email)
        assertEquals("Ann Lee", account.name)
        // The returned account is expected to equal what preferences hold as the current user,
        // with the same token.
        assertEquals(account, preferences.getCurrentUser())
        assertEquals(account.token, preferences.getUserToken())
        // The password goes into the Android account, which is what the restart test relies on.
        assertEquals(Credentials(email, "secret1"), accountManager.getCredentials())
        assertEquals(email, localData.getProfile()!!.email)
    }

    @Test
    fun afterARestartTheStoredCredentialsSignInAgain() = runBlocking {
        signIn.signIn(email, "secret1")
        // a new process: the user in memory and the token are gone, the Android account stays
        SharedState.currentUser = null
        preferences.setUserToken(null)

        // getCurrentAccount is expected to rebuild the account from the credentials that the
        // earlier signIn left in the account manager.
        val account = signIn.getCurrentAccount()!!.account!!
        assertEquals(email, account.email)
        assertEquals("Ann Lee", account.name)
    }

    @Test
    fun googleSignInSendsTheAccountsIdTokenAndKeepsTheUser() = runBlocking {
        // A null id token gives an error result, not an exception.
        assertEquals("Error: idToken is empty or null", signIn.signInWithGoogle(null, "fcm-token").signInErrorMessage)
        // the id token the account picker hands over: a JWT whose claims carry the Google account's email
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"$email\"}".toByteArray())
        // Only the middle, claims segment is real; "header" and "signature" just give the token
        // its three dot-separated parts. The claims carry the registered email, so the expected
        // name is the registered "Ann Lee" and not a new user's.
        val account = signIn.signInWithGoogle("header.$claims.signature", "fcm-token").account!!
        assertEquals(email, account.email)
        assertEquals("Ann Lee", account.name)
        assertEquals(account, preferences.getCurrentUser())
        assertEquals(account.token, preferences.getUserToken())
    }
}
