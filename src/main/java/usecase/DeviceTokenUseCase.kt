/*
 * Posts the Firebase device token to account/update-device-token with the Fuel client taken from
 * FirebaseRepository, using a DeviceTokenData body serialised by Gson. The call is asynchronous:
 * updateDeviceToken returns at once, and the response callback only logs the outcome. A response
 * whose isSuccess is false goes through the repository's handleError, and a request failure goes
 * through handleThrowable. Both are logged as warnings, and nothing is reported back to the
 * caller.
 */
package usecase

import app.network.model.DeviceTokenData
import app.repository.FirebaseRepository
import app.repository.GsonResponseConverter
import app.ui.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class DeviceTokenUseCase(
    private val _firebaseRepository: FirebaseRepository
) {
    fun updateDeviceToken(firebaseToken: String?, targetSize: Int) {
        val request = _firebaseRepository
            .getFuelService().client.post(
                String.format("account/update-device-token", targetSize)
            )
        val body = Gson().toJson(DeviceTokenData(firebaseToken), object : TypeToken<DeviceTokenData>() {}.type)
        // trace the serialized request body
        Fuel.trace { body }
        // Both failure paths only log, and no retry happens here.
        request.body(body).responseObject(GsonResponseConverter(Gson())) { _, _, result ->
            when (result) {
                is Result.Success -> {
                    val data = result.value
                    if (data.isSuccess) {
                        LogUtils.logWarning("Updating token success! | $firebaseToken")
                    } else {
                        val resultData = _firebaseRepository.handleError(data.message)
                        LogUtils.logWarning("Updating token error! ${resultData.error}!")
                    }
                }

                is Result.Failure -> {
                    val resultData = _firebaseRepository.handleThrowable(result.error)
                    LogUtils.logWarning("Updating token error! ${resultData.error}!")
                }
            }
        }
    }

    companion object
}
