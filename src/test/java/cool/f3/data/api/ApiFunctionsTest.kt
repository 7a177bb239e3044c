/*
 * Wires ApiFunctions to a Retrofit service built by ApiModule against a MockWebServer, with the
 * auth token kept in shared preferences. postChatRead must POST to the chat's read path with that
 * token in the X-Auth-Token header. The reply's last_read_time and unseen_chats_count must map
 * onto the result.
 */
package cool.f3.data.api

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiFunctionsTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun postChatReadSendsTheChatWithTheStoredTokenAndMapsTheReply() {
        server.enqueue(MockResponse().setBody("""{"last_read_time":1700000000000,"unseen_chats_count":3}"""))
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("api", Context.MODE_PRIVATE)
        val module = ApiModule()
        val apiFunctions = ApiFunctions().apply {
            f3Service = module.provideApiService(module.provideRetrofit(server.url("/").toString(), OkHttpClient(), jacksonObjectMapper()))
            // also stores token-1 before any request is made, so the header can carry it.
            authToken = RxSharedPreferences.create(preferences).getString("auth_token").also { it.set("token-1") }
        }

        val read = apiFunctions.postChatRead("chat-42").blockingGet()

        // takeRequest returns the request already recorded during the blocking call above.
        val request = server.takeRequest()
        assertEquals("POST /v1/me/chats/chat-42/read", "${request.method} ${request.path}")
        assertEquals("token-1", request.getHeader("X-Auth-Token"))
        assertEquals(1700000000000L, read.lastReadTime)
        assertEquals(3, read.unseenChatsCount)
    }
}
