/*
 * Robolectric tests that run the photo and video conversion use cases against a backend stub,
 * using real files in a temporary folder. The photo tests write a small PNG as a guest and check
 * that the returned image URL serves the same bytes, or that a refusal carries the server's
 * message. The video test registers an account, uploads random bytes while collecting progress,
 * and reads the view data back out of a Parcel. It then marks the video seen and downloads it
 * through the repository, pumping the main looper until the listener reports. Every test gets a
 * new server and FuelService.
 */
package usecase

import ai.dalnefen.android.ui.model.video.ConvertedVideoViewData
import ai.dalnefen.backend.BackendStub
import android.os.Environment
import android.os.Parcel
import app.billing.model.ItemStatus
import app.download.DownloadListener
import app.network.FuelService
import app.network.model.UploadFileRequestData
import app.repository.PhotoConvertRepository
import app.repository.VideosRepository
import app.video.mapper.ConvertedPhotoMapper
import app.video.mapper.ConvertedVideoViewDataMapper
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** Photo and video conversion against the backend stand-in, through the use cases and repositories. */
@RunWith(RobolectricTestRunner::class)
class ConvertMediaTest {
    /**
     * The annotation goes on the getter because JUnit needs a public member, and the backing field
     * of a Kotlin property is private.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var backend: BackendStub
    private lateinit var fuel: FuelService

    @Before
    fun start() {
        backend = BackendStub.start(Integer.getInteger("backend.port"))
        // No token is set here, so the photo tests run as a guest.
        fuel = ProvideApiConfigFactory.provideApiConfig()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Writes a 12 by 8 PNG with one red pixel at (3, 4), converts it with the given style, and
     * returns the file together with the result.
     */
    private fun convertPhoto(styleId: Int) = runBlocking {
        val photo = tmp.root.resolve("selfie.png")
        ImageIO.write(BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0xff0000) }, "png", photo)
        photo to ConvertPhotoUseCase(PhotoConvertRepository(fuel), ConvertedPhotoMapper()).convertPhoto(photo, styleId)
    }

    @Test
    fun photoConversionReturnsTheResultOptionAsTheServerServesIt() {
        val (photo, result) = convertPhoto(1)
        assertTrue(result.error, result.hasPhotosWithoutError())
        val src = result.photos.single().imageSource
        assertTrue(src, src.startsWith(backend.baseUrl() + "files/"))
        // The served result matches the uploaded file byte for byte.
        assertArrayEquals(photo.readBytes(), URL(src).readBytes())
    }

    @Test
    fun refusedPhotoConversionsFailWithTheServersMessage() {
        // Style 3 is refused for a guest, and the use case passes the server's message through as
        // the error.
        val premiumStyleAsGuest = convertPhoto(3).second
        assertFalse(premiumStyleAsGuest.hasPhotosWithoutError())
        assertEquals("The style \"Anime\" is for premium users only.", premiumStyleAsGuest.error)
        assertEquals("No style with id 999.", convertPhoto(999).second.error)
    }

    @Test
    fun videoUploadReportsProgressAndItsResultIsMarkedSeenAndDownloads() = runBlocking {
        // The video upload runs as a registered account, unlike the photo tests.
        fuel.setAccessToken(register())
        // A seeded Random gives the same 300,000 bytes on every run.
        val clip = tmp.newFile("clip.mp4").apply { writeBytes(Random(7).nextBytes(300_000)) }
        val repository = VideosRepository(fuel)
        val progress = mutableListOf<Int>()
        val result = ConvertVideoUseCase(repository, ConvertedVideoViewDataMapper())
            .uploadVideo(UploadFileRequestData(clip, 13)) { progress += it }
        assertTrue(result.message, result.success)
        assertEquals("Your video is ready in your drafts.", result.message)
        // The progress callback collects percentages, and the last one must reach 100.
        assertEquals(100, progress.last())

        // the view data, as it travels to the next screen: id, optionId, thumbnail, source, status
        val parcel = Parcel.obtain().apply { result.data.single().writeToParcel(this, 0); setDataPosition(0) }
        val id = parcel.readInt()
        // Skips optionId and the thumbnail.
        parcel.readInt(); parcel.readString()
        val src = parcel.readString()!!
        assertEquals(1, parcel.readInt())
        assertEquals("SUCCESS", parcel.readString())

        // The server list then reports this draft's status as the SEEN ordinal.
        repository.videoAlreadySeen(id)
        // fuel.client takes paths relative to the server base URL and sends the token set above.
        val drafts = JsonParser.parseString(fuel.client.get("videos").responseString().third.get()).asJsonObject
        val draft = drafts["data"].asJsonObject["data"].asJsonArray.single().asJsonObject
        assertEquals(id, draft["id"].asInt)
        assertEquals(ItemStatus.SEEN.ordinal, draft["status"].asInt)

        // The download writes to external storage, which must appear mounted under Robolectric.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertArrayEquals(clip.readBytes(), download(repository, src).readBytes())

        // A second video, downloaded after the first, is the second one and not the first again.
        val second = tmp.newFile("second.mp4").apply { writeBytes(Random(8).nextBytes(300_000)) }
        ConvertVideoUseCase(repository, ConvertedVideoViewDataMapper()).uploadVideo(UploadFileRequestData(second, 13)) {}
        val secondDraft = JsonParser.parseString(fuel.client.get("videos").responseString().third.get()).asJsonObject["data"].asJsonObject["data"]
            .asJsonArray.map { it.asJsonObject }.single { it["id"].asInt != id }
        // The second URL is read from sources.option.src in the drafts list rather than from the
        // upload result.
        val secondSrc = secondDraft["sources"].asJsonObject["option"].asJsonObject["src"].asString
        assertArrayEquals(second.readBytes(), download(repository, secondSrc).readBytes())
    }

    private fun register(): String {
        val body = """{"first_name":"Ada","last_name":"Video","email":"ada@example.com","password":"secret1","c_password":"secret1"}"""
        // Registers through the FuelService client and returns the token from data.token.
        val answer = fuel.client.post("account/register").jsonBody(body).responseString().third.get()
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["token"].asString
    }

    /** Fuel delivers the download's outcome on the main looper. */
    private fun download(repository: VideosRepository, url: String): File {
        // Errors are recorded as their message, so a failed download shows its reason in the
        // assertion below.
        val events = mutableListOf<String>()
        var saved: File? = null
        repository.downloadVideo(RuntimeEnvironment.getApplication(), url, object : DownloadListener {
            override fun onStart() { events += "start" }
            override fun onProgress(percent: Int) {}
            override fun onComplete(file: File) { saved = file; events += "complete" }
            override fun onError(message: String) { events += message }
        })
        // Waits up to ten seconds for two events, idling the main looper on each pass because
        // callbacks posted to it do not run otherwise.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.size < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(listOf("start", "complete"), events)
        return saved!!
    }
}
