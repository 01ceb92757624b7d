/*
 * Resolves the current account from the repository's cached account, or else by logging in with
 * credentials from the account manager. Password and Google logins share one success path: it
 * builds a LocalDataStore, saves it in the repository, registers credentials with the account
 * manager and tags analytics and crash reports with the email. Failures come back as AccountData
 * with a null account and a message. Missing credentials, an empty Google token and a Google login
 * failure also call refreshSession, which signs out and deletes the stored account. signOut maps
 * the logout result to SignOutData.
 */
package usecase

import app.account.model.Credentials
import app.store.LocalDataStore
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import app.analytics.AnalyticsTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.model.AccountData
import app.account.model.SignOutData
import app.network.model.GoogleLoginRequest
import app.network.model.LoginRequest
import app.repository.AuthenticationRepository
import app.repository.ProfileRepository
import app.network.DataResult

class SignInUseCase(
    private val _repository: AuthenticationRepository,
    private val _dalnefenAccountManager: DalnefenAccountManager,
    private val _profileRepo: ProfileRepository
) {

    suspend fun getCurrentAccount(): AccountData? {
        // The cached account is read twice; a null on the second read makes let return null.
        return if (_repository.account != null) {
            _repository.account?.let {
                AccountData(it, null)
            }
        } else {
            getNewAccountData()
        }
    }

    private suspend fun getNewAccountData(): AccountData? {
        // Signs in once stored credentials are delivered; without credentials the session is dropped
        _dalnefenAccountManager.setAccountsListener { credentials ->
            if (credentials == null) {
                refreshSession()
                return@setAccountsListener null
            }
            _dalnefenAccountManager.setAccountsListener(null)
            // The listener's sign-in is switched onto the IO dispatcher.
            return@setAccountsListener withContext(Dispatchers.IO) {
                signIn(credentials.name, credentials.password)
            }
        }
        // Credentials already available are used at once; the listener covers ones delivered
        // later, so it is dropped first: the sign-in's own account save would otherwise call it.
        return _dalnefenAccountManager.getCredentials()?.let { credentials ->
            _dalnefenAccountManager.setAccountsListener(null)
            // If getCredentials returns null, the result is null and the listener stays registered
            // for credentials delivered later.
            signIn(credentials.name, credentials.password)
        }
    }

    suspend fun refreshSession() {
        _repository.signOutAndDeleteAccount()
    }

    internal suspend fun signIn(userName: String?, password: String?): AccountData {
        // Null or empty input returns an error before any network call and, unlike the Google
        // path, leaves the session untouched.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
            return AccountData(null, "Error: Username or/and password is empty")
        }

        val result = _repository.login(LoginRequest(userName, password))
        return when (result) {
            is DataResult.DataResultFailure -> {
                AccountData(null, result.error?.message)
            }

            is DataResult.DataResultSuccess -> {
                // A success with a null payload returns "data is null" without fetching the
                // profile or saving anything.
                val data = result.data.data ?: return AccountData(null, "data is null")
                // The profile fetch runs before the account is saved, and its result is ignored.
                _profileRepo.getProfile()
                return AccountData(
                    saveAccount(
                        email = data.email,
                        name = data.firstName + " " + data.lastName,
                        token = data.token,
                        deviceToken = null,
                        id = data.id,
                        password = password
                    ), null
                )
            }
        }
    }

    suspend fun signInWithGoogle(idToken: String?, fcmToken: String?): AccountData {
        if (idToken.isNullOrEmpty()) {
            // An empty Google token signs out the current session before the error is returned.
            refreshSession()
            return AccountData(null, "Error: idToken is empty or null")
        }

        val result = _repository.loginWithGoogle(GoogleLoginRequest(idToken, fcmToken))
        return when (result) {
            is DataResult.DataResultFailure -> {
                // A failed Google login drops the session, which a failed password login does not.
                refreshSession()
                AccountData(null, result.error?.message)
            }

            is DataResult.DataResultSuccess -> {
                // A null payload here returns an error without calling refreshSession.
                val data = result.data.data ?: return AccountData(null, "data is null")
                return AccountData(
                    saveAccount(
                        email = data.email,
                        name = data.firstName + " " + data.lastName,
                        token = data.token,
                        deviceToken = null,
                        id = data.id,
                        password = null
                    ), null
                )
            }
        }
    }

    private fun saveAccount(
        email: String?,
        name: String?,
        token: String?,
        deviceToken: String?,
        id: Int,
        password: String?
    ): LocalDataStore {
        // A null or empty email skips setting the analytics and crash-report user ids.
        email?.let {
            if (it.isNotEmpty()) {
                AnalyticsTracker.INSTANCE.setUserId(it)
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        }
        val account = LocalDataStore(name, email, token, deviceToken, id)
        _repository.saveAccount(account)
        // A null email is registered as an empty string.
        _dalnefenAccountManager.addAccount(Credentials(email.orEmpty(), password))

        return account
    }

    /**
     * A successful logout gives true with no message; a failure gives false with the error
     * message, which may be null.
     */
    internal suspend fun signOut(): SignOutData {
        val result = _repository.logout()
        return when (result) {
            is DataResult.DataResultFailure -> SignOutData(false, result.error?.message)
            is DataResult.DataResultSuccess -> SignOutData(true, null)
        }
    }
}
