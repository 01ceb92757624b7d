package usecase

import app.network.model.DeviceTokenData
import app.repository.FirebaseRepository
import app.repository.GsonResponseConverter
import app.ui.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import d8.c
import f8.b

class DeviceTokenUseCase(
    private val _firebaseRepository: FirebaseRepository
) {
    fun updateDeviceToken(firebaseToken: String, targetSize: Int) {
        // The request is built through the repository's FuelService and FuelManager.
        val request = _firebaseRepository
            .getFuelService().getFuelManager().d(
                String.format("account/update-device-token", targetSize)
            )
        // The body is serialized with an explicit TypeToken for DeviceTokenData.
        val body = Gson().toJson(DeviceTokenData(firebaseToken), object : TypeToken<DeviceTokenData>() {}.type)
        // trace the serialized request body
        c8.a_2.g { body }
        // The result is handled inside the callback, so the function returns before it arrives and
        // the outcome is only logged.
        request.b(body).c(GsonResponseConverter(Gson())) { _, _, result ->
            when (result) {
                is l8.a_2.c_2 -> {
                    val data = result.b()
                    // A parsed response can still report failure, and that message goes through
                    // handleError.
                    if (data.isSuccess) {
                        LogUtils.logWarning("Updating token success! | $firebaseToken")
                    } else {
                        val resultData = _firebaseRepository.handleError(data.message)
                        LogUtils.logWarning("Updating token error! ${resultData.error}!")
                    }
                }

                is l8.a_2.b -> {
                    // A thrown error is passed to handleThrowable.
                    val resultData = _firebaseRepository.handleThrowable(result.b())
                    LogUtils.logWarning("Updating token error! ${resultData.error}!")
                }
            }
        }
    }

    companion object
}
