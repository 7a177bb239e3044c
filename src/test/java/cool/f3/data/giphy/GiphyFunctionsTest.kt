/*
 * Queues two replies on a MockWebServer, a six-byte body and then a 404. downloadGif must give
 * back the exact bytes of the first reply and null for the second, which is fetched with useCache
 * set to false.
 */
package cool.f3.data.giphy

import cool.f3.data.giphy.cache.GiphyGifCache
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class GiphyFunctionsTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun downloadGifGivesTheBodyBytesAndNothingForAnErrorReply() {
        val gif = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61)
        server.enqueue(MockResponse().setBody(Buffer().write(gif)))
        server.enqueue(MockResponse().setResponseCode(404))
        val functions = GiphyFunctions(GiphyGifCache(memoryCacheSize = 1024)).apply { giphyHttpClient = OkHttpClient() }

        assertArrayEquals(gif, functions.downloadGif(server.url("/a.gif").toString()).blockingGet())
        // The queued 404 must produce null, not an error, from blockingGet.
        assertNull(functions.downloadGif(server.url("/b.gif").toString(), useCache = false).blockingGet())
    }
}
