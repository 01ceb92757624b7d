/*
 * Wraps a Fuel HTTP client to read app settings and post reports, returning DataResult values.
 * getReportItems and getVersion each call getSettings, which sends a new GET request, so every
 * call goes to the network. getReportItems turns the settings into ReportItem values through the
 * injected ReportMapper. report builds a ReportDto from a ReportItem, serializes it with Gson and
 * POSTs it as JSON.
 */
package app.repository

import app.network.DataResult
import app.network.FuelService
import app.network.model.BaseResponse
import app.network.model.ReportDto
import app.network.model.SettingsResponse
import app.report.ReportItem
import mapper.AppSettings as ReportMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.gson.gsonDeserializer
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SettingsRepository(
    private val fuelService: FuelService,
    private val reportMapper: ReportMapper,
) : BaseRepository() {

    private suspend fun getSettings(): SettingsResponse? {
        val result = fuelService.client
            .get("settings")
            .awaitResult(gsonDeserializer<BaseResponse<SettingsResponse>>())
        // A failed request is treated as missing settings
        return when (result) {
            is Result.Success -> result.value.data
            is Result.Failure -> null
        }
    }

    /**
     * Missing settings give a success with an empty list, not an error, so callers cannot tell a
     * failed request from having no items.
     */
    suspend fun getReportItems(): DataResult<List<ReportItem>> {
        return getSettings()
            ?.let { settings -> DataResult.DataResultSuccess(reportMapper.map(settings)) }
            ?: DataResult.DataResultSuccess(emptyList())
    }

    /**
     * Unlike getReportItems, missing settings here become an error through the inherited
     * createError.
     */
    suspend fun getVersion(): DataResult<Int> {
        return getSettings()
            ?.let { settings -> DataResult.DataResultSuccess(settings.appVersionAndroid) }
            ?: createError("Settings is null")
    }

    suspend fun report(reportItem: ReportItem): DataResult<String> {
        val request = fuelService.client.post("reports")

        val reportDto = ReportDto(
            reportItem.refId,
            reportItem.description,
            reportItem.type.code,
        )

        val dtoJson = Gson().toJson(reportDto, object : TypeToken<ReportDto>() {}.type)
        Fuel.trace { "serialized $dtoJson" }

        val result = request
            .jsonBody(dtoJson as String)
            .awaitResult(gsonDeserializer<BaseResponse<Any>>())

        // On success the server's message becomes the result, or an empty string if there is none;
        // failures go to the inherited handleFuelError.
        return when (result) {
            is Result.Success -> DataResult.DataResultSuccess(result.value.message.orEmpty())
            is Result.Failure -> handleFuelError(result.error)
        }
    }
}
