/*
 * Calls the backend's account endpoints through the Fuel client held by FuelService. Each call
 * serializes its request DTO with Gson, suspends until the response arrives, and returns a
 * DataResult. The bearer token lives in two places, the Fuel service and LocalDataRepository, and
 * every login-type call, logout and deletion updates both together. At construction, init copies a
 * stored non-empty token into the Fuel service. Logout and account deletion finish in
 * signOutAndDeleteAccount, which clears Google sign-in, the token, stored account info, the
 * current user and the account-manager accounts.
 */
package app.repository

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import app.network.model.AuthResponseData
import app.network.model.BaseResponse
import app.network.model.GoogleLoginRequest
import app.network.model.LoginRequest
import app.network.model.RegisterRequest
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.result.Result
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.network.DataResult
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.network.BaseErrorData as FuelError
import app.network.FuelService
import password.dto.ChangePasswordDto
import password.dto.ForgotPasswordDto
import password.dto.ResetPasswordDto
import app.store.LocalDataStore
import com.github.kittinunf.fuel.core.isSuccessful

/**
 * Built with its collaborators and extends BaseRepository, which supplies handleResult,
 * handleError and responseDeserializer.
 */
class AuthenticationRepository(
        _localDataRepo: LocalDataRepository,
        _googleSignInClient: GoogleSignInClient,
        _fuelService: FuelService,
        _accountManager: DalnefenAccountManager
)
 : BaseRepository() {
    private val localDataRepo = _localDataRepo
    private val googleSignInClient = _googleSignInClient
    private val fuelService = _fuelService
    private val accountManager = _accountManager

    /**
     * Re-read from localDataRepo on each access, so it reflects saveAccount and
     * signOutAndDeleteAccount at once.
     */
    val account get() = localDataRepo.getCurrentUser()

    /**
     * A null or empty stored token leaves the Fuel service untouched, so requests go out without a
     * token until a login sets one.
     */
    init {
        _localDataRepo.accessToken?.let {
            if(it.isNotEmpty()) {
                _fuelService.setAccessToken(_localDataRepo.accessToken)
            }
        }
    }

    /**
     * Sends a PUT and passes no block to handleResult, so the stored token is left as it is.
     */
    suspend fun changePassword(changePasswordDto: ChangePasswordDto): DataResult<BaseResponse<Any>> {
        val request = fuelService.client.put("account/change-password")
        // The TypeToken hands Gson the declared DTO type for serialization.
        val json = Gson().toJson(changePasswordDto, object : TypeToken<ChangePasswordDto>() {}.type)
        // Only the length is traced here, not the JSON, which contains the passwords.
        Fuel.trace { "serialized ${json.length} characters" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<Any>>())

        return handleResult(responseResult)
    }

    /**
     * The block given to handleResult sets the returned token on the Fuel service first and then
     * persists it, so later requests and a later construction of this repository both see it.
     */
    internal suspend fun login(loginRequestData: LoginRequest): DataResult<BaseResponse<AuthResponseData>> {
        val request = fuelService.client.post("account/login")
        val json = Gson().toJson(loginRequestData, object : TypeToken<LoginRequest>() {}.type)
        Fuel.trace { "serialized ${json.length} characters" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<AuthResponseData>>())

        return handleResult(responseResult) { response ->
            fuelService.setAccessToken(response.token)
            localDataRepo.accessToken = response.token
        }
    }

    /**
     * Same request and token handling as login, but posts the Google credentials to a separate
     * endpoint.
     */
    internal suspend fun loginWithGoogle(authRequest: GoogleLoginRequest): DataResult<BaseResponse<AuthResponseData>> {
        val request = fuelService.client.post("account/login-with-google")
        val json = Gson().toJson(authRequest, object : TypeToken<GoogleLoginRequest>() {}.type)

        Fuel.trace { "serialized ${json.length} characters" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<AuthResponseData>>())

        return handleResult(responseResult) { response ->
            fuelService.setAccessToken(response.token)
            localDataRepo.accessToken = response.token
        }

    }

    /**
     * A transport failure goes to handleError and leaves the local session intact; the Success
     * branch always signs out locally.
     */
    internal suspend fun logout(): DataResult<BaseResponse<Any>> {
        val request = fuelService.client.post("account/logout")

        val (_, response, result) = request.awaitResponseResult(responseDeserializer<BaseResponse<Any>>())

        return when (result) {
            is Result.Failure -> {
                handleError(result.error)
            }
            is Result.Success -> {
                signOutAndDeleteAccount()
                // The local session is cleared even when the server rejects the logout
                if (!response.isSuccessful) {
                    fuelService.setAccessToken(null)
                    localDataRepo.accessToken = null
                }
                DataResultSuccess(result.value)
            }
        }

    }

    /**
     * Registration logs the user in: the returned token is stored exactly as in login.
     */
    internal suspend fun register(registerRequest: RegisterRequest): DataResult<BaseResponse<AuthResponseData>> {
        val request = fuelService.client.post("account/register")
        val json = Gson().toJson(registerRequest, object : TypeToken<RegisterRequest>() {}.type)
        Fuel.trace { "serialized ${json.length} characters" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<AuthResponseData>>())

        return handleResult(responseResult) { response ->
            fuelService.setAccessToken(response.token)
            localDataRepo.accessToken = response.token
        }
    }

    /**
     * Unlike logout, the local session is cleared only after the server confirms the deletion.
     */
    internal suspend fun removeAccountFromServer(): DataResult<BaseResponse<Any>> {

        val request = fuelService.client.delete("account/delete")

        val (_, response, result) = request.awaitResponseResult(responseDeserializer<BaseResponse<Any>>())

        return when (result) {
            is Result.Failure -> {
                return DataResultFailure(result.error.toAppError())
            }
            is Result.Success -> {

                if(!response.isSuccessful) {
                    // A response with a non-success status becomes a failure carrying its message
                    // and status code, with the token and account left in place.
                    return DataResultFailure(FuelError(response.responseMessage, null, null, response.statusCode))
                }

                fuelService.setAccessToken(null)
                localDataRepo.accessToken = null

                signOutAndDeleteAccount()

                DataResultSuccess(result.value)

            }
        }

    }

    /**
     * Although the response type holds auth data, no block is passed to handleResult, so no token
     * is stored here.
     */
    suspend fun resetPassword(resetPasswordDto: ResetPasswordDto): DataResult<BaseResponse<AuthResponseData>> {
        val request = fuelService.client.post("account/reset-password")
        val json = Gson().toJson(resetPasswordDto, object : TypeToken<ResetPasswordDto>() {}.type)

        Fuel.trace { "serialized ${json.length} characters" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<AuthResponseData>>())

        return handleResult(responseResult)

    }
    /**
     * Replaces the current user that the account getter returns.
     */
    fun saveAccount(dalnefenAccount: LocalDataStore) {
        localDataRepo.setCurrentUser(dalnefenAccount)
    }

    /**
     * Posts the forgot-password request with no token handling.
     */
    suspend fun sendEmailForgot(forgotPasswordDto: ForgotPasswordDto): DataResult<BaseResponse<Any>> {

        val request = fuelService.client.post("account/forgot-password")
        val json = Gson().toJson(forgotPasswordDto, object : TypeToken<ForgotPasswordDto>() {}.type)

        Fuel.trace { "serialized $json" }
        val responseResult = request.jsonBody(json).awaitResponseResult(responseDeserializer<BaseResponse<Any>>())

        return handleResult(responseResult)

    }

    /**
     * Also called by logout and removeAccountFromServer. The token is cleared before the stored
     * account info and current user, so no later request carries the old token.
     */
    suspend fun signOutAndDeleteAccount() {
        googleSignInClient.signOut()

        fuelService.setAccessToken(null)
        localDataRepo.accessToken = null

        localDataRepo.deleteAccountInfo()

        localDataRepo.setCurrentUser(null)

        // Removes the app's accounts from the account manager, which also drops its stored password.
        accountManager.removeAccounts()
    }
}
