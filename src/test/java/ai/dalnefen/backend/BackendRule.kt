package ai.dalnefen.backend

import org.junit.rules.ExternalResource

/** Runs the backend stand-in on the build's reserved port (BuildConfig.BASE_URL) for a test class. */
class BackendRule : ExternalResource() {
    private lateinit var backend: BackendStub

    override fun before() {
        backend = BackendStub.start(Integer.getInteger("backend.port"))
    }

    override fun after() = backend.stop()
}
