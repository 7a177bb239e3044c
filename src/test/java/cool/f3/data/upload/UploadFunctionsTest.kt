/*
 * Points UploadFunctions at an upload service from UploadApiModule against a MockWebServer, with
 * an auth token stored in shared preferences. It then uploads a five-byte file with profilePhoto.
 * The recorded POST must carry the token header, the expected MD5 hex string and a filesize part
 * of 5, and the reply's id must come back as the result. A second call with an empty file must
 * fail with IllegalArgumentException before anything is sent.
 */
package cool.f3.data.upload

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadFunctionsTest {
    @get:Rule
    val server = MockWebServer()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun profilePhotoPostsTheFileWithItsSizeAndMd5AndAnEmptyFileFailsWithoutARequest() {
        server.enqueue(MockResponse().setBody("""{"id":"photo-7"}"""))
        val module = UploadApiModule()
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("upload", Context.MODE_PRIVATE)
        val functions = UploadFunctions().apply {
            uploadService = module.provideUploadApiRestService(module.provideRetrofit(server.url("/").toString(), OkHttpClient(), jacksonObjectMapper()))
            authToken = RxSharedPreferences.create(preferences).getString("auth_token").also { it.set("token-1") }
        }
        // writeText stores five one-byte characters, the 5 that the filesize part must hold.
        val photo = folder.newFile("photo.jpg").apply { writeText("hello") }

        val uploaded = functions.profilePhoto(photo).blockingGet()

        val request = server.takeRequest()
        val body = request.body.readUtf8()
        assertEquals("POST /v1/me/profile/photos", "${request.method} ${request.path}")
        assertEquals("token-1", request.getHeader("X-Auth-Token"))
        assertTrue(body.contains("5d41402abc4b2a76b9719d911017c592"))
        // In multipart bodies a blank line ends a part's headers, so this matches a part whose
        // whole value is 5.
        assertTrue(body.contains("name=\"filesize\"") && body.contains("\r\n\r\n5\r\n"))
        assertEquals("photo-7", uploaded.id)

        // blockingGet rethrows the Single's error, and runCatching catches it so its type can be
        // checked.
        assertTrue(runCatching { functions.profilePhoto(folder.newFile("empty.jpg")).blockingGet() }.exceptionOrNull() is IllegalArgumentException)
        // A count of 1 shows the empty-file call failed without reaching the server.
        assertEquals(1, server.requestCount)
    }
}
