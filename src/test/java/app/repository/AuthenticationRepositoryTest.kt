/*
 * Exercises AuthenticationRepository and the use cases built on it against the backend BackendRule
 * runs, with preferences, DalnefenAccountManager and an in-memory Room database as local storage.
 * setUp wires one repository, and a PasswordUseCase over it, to the FuelService with its access
 * token cleared, so each test starts signed out. Tests register a fresh email, then check the
 * server's answers, including its exact error messages, together with what the repository leaves
 * in preferences and the account manager. The reset test takes the mailed code from the console
 * output.
 */
package app.repository

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import androidx.room.Room
import app.account.model.Credentials
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.network.FuelService
import app.network.model.LoginRequest
import app.network.model.RegisterRequest
import app.share.AppPreferences
import app.store.LocalDataStore
import di.ProvideApiConfigFactory
import googleauth.GoogleClientFactory
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import password.dto.ChangePasswordDto
import prefs.store.SharedPreferencesStore
import usecase.EditProfileUseCase
import usecase.PasswordUseCase

/** Account jobs against the backend stand-in: register, sign in, passwords, logout and delete. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    /**
     * One account manager is shared by the repository and PasswordUseCase, so a password change
     * made through them can be read back here.
     */
    private val accountManager = DalnefenAccountManager(context)
    private lateinit var db: DalnefenAiDatabase
    private lateinit var fuel: FuelService
    private lateinit var repository: AuthenticationRepository
    private lateinit var passwords: PasswordUseCase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // No session at the start of each test.
        fuel.setAccessToken(null)
        val localData = LocalDataRepository(preferences, accountManager, db)
        repository = AuthenticationRepository(localData, GoogleClientFactory.create(context), fuel, accountManager)
        passwords = PasswordUseCase(repository, preferences, accountManager)
    }

    @After
    fun tearDown() = db.close()

    /**
     * A new address per call, because the backend keeps its users for the whole class.
     */
    private fun newEmail() = "user${System.nanoTime()}@example.com"

    /** Registers a user and forgets its session, as after a fresh install. */
    private suspend fun registered(email: String, password: String) {
        assertTrue(repository.register(RegisterRequest("Ann", "Lee", email, password, password)) is DataResultSuccess)
        // Clearing both copies of the token leaves the user registered at the server but signed
        // out here.
        fuel.setAccessToken(null)
        preferences.setUserToken(null)
    }

    @Test
    fun registerStoresTheTokenAndRefusesADuplicateEmail() = runBlocking {
        val email = newEmail()
        val result = repository.register(RegisterRequest("Ann", "Lee", email, "secret1", "secret1"))
        // The token in the server's answer has to equal the one stored in preferences.
        val token = (result as DataResultSuccess).data.data!!.token
        assertEquals(token, preferences.getUserToken())

        val again = repository.register(RegisterRequest("Ann", "Lee", email, "secret1", "secret1"))
        assertEquals("The email has already been taken.", (again as DataResultFailure).error.message)
        // The refused second registration leaves the first token in place.
        assertEquals(token, preferences.getUserToken())
    }

    @Test
    fun signInOpensTheSessionThatChangePasswordNeeds() = runBlocking {
        val email = newEmail()
        registered(email, "secret1")
        // Stored so the change below has credentials to update.
        accountManager.addAccount(Credentials(email, "secret1"))

        // Without a session the server refuses the change as unauthorized.
        val unauthorized = repository.changePassword(ChangePasswordDto("secret2", "secret2", "secret1"))
        assertTrue((unauthorized as DataResultFailure).error.isUnauthorized)

        val wrong = repository.login(LoginRequest(email, "nope"))
        assertEquals("These credentials do not match our records.", (wrong as DataResultFailure).error.message)

        val signedIn = repository.login(LoginRequest(email, "secret1"))
        assertEquals((signedIn as DataResultSuccess).data.data!!.token, preferences.getUserToken())
        // The arguments are new password, repeat, then current, as the next line shows: no error,
        // and the stored password becomes the new one.
        assertNull(passwords.changePassword("secret2", "secret2", "secret1").error)
        assertEquals("secret2", accountManager.getCredentials()!!.password)
        assertTrue(repository.login(LoginRequest(email, "secret2")) is DataResultSuccess)
        // The first password is no longer current, so the server refuses it.
        assertEquals("The current password is incorrect.", passwords.changePassword("x1234", "x1234", "secret1").error)
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() = runBlocking {
        val email = newEmail()
        registered(email, "secret1")
        // A stored user with the token old lets the test see whether the reset replaces it.
        preferences.setCurrentUser(LocalDataStore("Ann", email, "old", null, 1))
        assertEquals("No account is registered with nobody@example.com.",
            (passwords.verifyPassword("nobody@example.com") as DataResultFailure).error.message)

        // The stand-in prints the mail it would send on the console.
        val console = ByteArrayOutputStream()
        val out = System.out
        // Autoflush makes sure everything printed is in the buffer by the time it is read.
        System.setOut(PrintStream(console, true))
        try {
            assertTrue(passwords.verifyPassword(email) is DataResultSuccess)
        } finally {
            // Restored in finally, so a failing assertion does not leave the console redirected.
            System.setOut(out)
        }
        // Takes the digits after "reset code is"; the !! fails the test if the printed mail held
        // no code.
        val code = Regex("reset code is (\\d+)").find(console.toString())!!.groupValues[1]

        // A made-up code is refused with this message before the real one is tried.
        assertEquals("The reset code is invalid or has expired.", passwords.resetPassword("000000", "newpass", "newpass").error)
        assertNull(passwords.resetPassword(code, "newpass", "newpass").error)
        // The reset replaces the stored user's token.
        assertFalse(preferences.getCurrentUser()!!.token == "old")
        assertTrue(repository.login(LoginRequest(email, "newpass")) is DataResultSuccess)
    }

    @Test
    fun logoutAndDeleteClearTheSession() = runBlocking {
        val email = newEmail()
        registered(email, "secret1")
        val profile = EditProfileUseCase(repository)
        repository.login(LoginRequest(email, "secret1"))
        accountManager.addAccount(Credentials(email, "secret1"))
        // Saved with the current token, so logout has an account to clear.
        repository.saveAccount(LocalDataStore("Ann Lee", email, preferences.getUserToken(), null, 1))

        assertTrue(profile.logout().success)
        // Logout clears the session in preferences, the repository's account and the stored
        // credentials.
        assertFalse(preferences.isLoggedIn())
        assertNull(repository.account)
        assertNull(accountManager.getCredentials())
        val afterLogout = repository.changePassword(ChangePasswordDto("secret2", "secret2", "secret1"))
        // The server also refuses the old session now.
        assertTrue((afterLogout as DataResultFailure).error.isUnauthorized)

        // A fresh sign-in, because the account is deleted from within a session.
        repository.login(LoginRequest(email, "secret1"))
        // A successful removal carries true as its data.
        assertEquals(true, (profile.removeAccountFromServer() as DataResultSuccess).data)
        assertFalse(preferences.isLoggedIn())
        // After deletion the same credentials no longer sign in.
        assertTrue(repository.login(LoginRequest(email, "secret1")) is DataResultFailure)
    }
}
