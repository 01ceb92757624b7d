package app.repository

import app.network.DataResult
import app.network.model.WrappedResponse

/**
 * Sends a completed Play purchase to the server, which answers with the updated profile.
 */
interface BillingRepository {
    /**
     * The token and productId come from the completed Play purchase. Failures come back as
     * DataResult failures rather than exceptions.
     */
    suspend fun sendBillingData(token: String, productId: String, planType: Int): DataResult<WrappedResponse>
}
