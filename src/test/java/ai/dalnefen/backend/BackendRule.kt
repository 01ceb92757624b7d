package ai.dalnefen.backend

import ai.dalnefen.android.BuildConfig
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import org.junit.rules.ExternalResource

/** Runs the backend stand-in on the build's reserved port (BuildConfig.BASE_URL) for a test class. */
class BackendRule : ExternalResource() {
    private lateinit var backend: BackendStub

    override fun before() {
        backend = BackendStub.start(Integer.getInteger("backend.port"))
    }

    override fun after() = backend.stop()

    /** Ann Lee registered at the stand-in under [email], password secret1; the session token it answers. */
    fun register(email: String): String {
        val body = """{"first_name":"Ann","last_name":"Lee","email":"$email","password":"secret1","c_password":"secret1"}"""
        return JsonParser.parseString(Fuel.post(BuildConfig.BASE_URL + "account/register").jsonBody(body).responseString().third.get())
            .asJsonObject.getAsJsonObject("data").get("token").asString
    }
}
