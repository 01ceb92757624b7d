/*
 * Builds MainViewModel with real repositories over an in-memory Room database and the backend
 * BackendRule runs, and checks when isPremium turns true. The single test goes through three
 * stages in order: signed out, registered through AuthenticationRepository, and after a purchase
 * whose returned account is saved locally. Every repository shares one FuelService and one
 * LocalDataRepository, so what one of them stores is what the view model reads.
 */
package ai.dalnefen.android.ui.viewmodel

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import androidx.room.Room
import app.network.DataResult.DataResultSuccess
import app.network.FuelService
import app.network.model.RegisterRequest
import app.repository.AuthenticationRepository
import app.repository.BillingRepositoryImpl
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.share.AppPreferences
import app.share.SocialShare
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import di.ProvideApiConfigFactory
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import mapper.AppSettings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.store.SharedPreferencesStore

/** MainActivity's view model, built as AppComponent builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: DalnefenAiDatabase
    private lateinit var fuel: FuelService
    private lateinit var local: LocalDataRepository
    private lateinit var profiles: ProfileRepository
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // Each test starts with no access token on the FuelService.
        fuel.setAccessToken(null)
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
        local = LocalDataRepository(preferences, DalnefenAccountManager(context), db)
        profiles = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local)
        // The view model is built on the same local and profile repositories the test later writes
        // through.
        viewModel = MainViewModel(SocialShare(), SettingsRepository(fuel, AppSettings()), local, profiles)
    }

    @After
    fun tearDown() = db.close()

    /**
     * runBlocking lets the test call suspend functions; its last expression is Unit, which keeps
     * the method void as JUnit requires.
     */
    @Test
    fun onlyASubscriptionMakesTheUserPremium() = runBlocking {
        // Signed out, the server refuses the profile: no premium, so ads and the popup stay.
        assertFalse(viewModel.isPremium())

        val auth = AuthenticationRepository(local, GoogleClientFactory.create(context), fuel, DalnefenAccountManager(context))
        val email = "main${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegisterRequest("Mo", "Ng", email, "secret1", "secret1")) is DataResultSuccess)
        // The server's answer is kept as the stored account, which is read first from now on.
        assertFalse(viewModel.isPremium())
        // The stored account after registration is not pro.
        assertFalse(local.getProfile()!!.isProAccount)

        // A purchase stores the account the server returns, as BillingViewModel does.
        val bought = BillingRepositoryImpl(fuel).sendBillingData("play-token", "monthly", 1)
        // The account the server returns from the purchase is mapped and saved locally; only then
        // does isPremium report true.
        profiles.saveLocalProfile(ProfileMapper().map((bought as DataResultSuccess).data.data))
        assertTrue(viewModel.isPremium())
    }
}
