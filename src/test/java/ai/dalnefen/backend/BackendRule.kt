package ai.dalnefen.backend

import ai.dalnefen.android.BuildConfig
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import org.junit.rules.ExternalResource
import java.io.ByteArrayInputStream

/** Runs the backend stand-in on the build's reserved port (BuildConfig.BASE_URL) for a test class. */
class BackendRule : ExternalResource() {
    private lateinit var backend: BackendStub

    override fun before() {
        // The port comes from the backend.port system property. It has to be the port in
        // BuildConfig.BASE_URL, because the helpers below post there.
        backend = BackendStub.start(Integer.getInteger("backend.port"))
    }

    override fun after() = backend.stop()

    /** Ann Lee registered at the stand-in under [email], password secret1; the session token it answers. */
    fun register(email: String): String {
        val body = """{"first_name":"Ann","last_name":"Lee","email":"$email","password":"secret1","c_password":"secret1"}"""
        // Result.get() throws when the request fails, so a refused registration fails the test
        // here. Without it, a missing token would surface later.
        return JsonParser.parseString(Fuel.post(BuildConfig.BASE_URL + "account/register").jsonBody(body).responseString().third.get())
            .asJsonObject.getAsJsonObject("data").get("token").asString
    }

    /** The user of [token] buys the monthly plan at the stand-in. */
    fun subscribe(token: String) {
        Fuel.post(BuildConfig.BASE_URL + "subscriptions").header("Authorization", "Bearer $token")
            .jsonBody("""{"token":"purchase-1","product_id":"pro_monthly","plan_type":1}""").responseString().third.get()
    }

    /** The user of [token] shares a photo in the given style to the community feed, as the save screen does. */
    fun post(styleId: Int, token: String) {
        // Sharing takes two requests. The upload answers a media id, and the feed post then sends
        // that id as a string, with the style as a number.
        val id = JsonParser.parseString(
            Fuel.upload(BuildConfig.BASE_URL + "photos", parameters = listOf("style_id" to styleId))
                .add(BlobDataPart(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "file", "p.png", 3L, "image/png"))
                .header("Authorization", "Bearer $token").responseString().third.get()
        ).asJsonObject.getAsJsonObject("data").get("id").asInt
        Fuel.post(BuildConfig.BASE_URL + "feeds").header("Authorization", "Bearer $token")
            .jsonBody("""{"media_id":"$id","style_id":$styleId}""").responseString().third.get()
    }
}
