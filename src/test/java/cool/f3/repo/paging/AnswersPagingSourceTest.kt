package cool.f3.repo.paging

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.api.ApiModule
import cool.f3.db.F3Database
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The replies to a question page in from the server: what is stored is the next page's offset. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class AnswersPagingSourceTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun appendStartsAtTheStoredCountAndAShortPageOrAnErrorEndsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, F3Database::class.java).allowMainThreadQueries().build()
        val module = ApiModule()
        val api = ApiFunctions().apply {
            f3Service = module.provideApiService(module.provideRetrofit(server.url("/").toString(), OkHttpClient(), jacksonObjectMapper()))
            authToken = RxSharedPreferences.create(context.getSharedPreferences("api", Context.MODE_PRIVATE)).getString("auth_token").also { it.set("t") }
        }
        val mediator = AnswersPagingSource("q1", api, AnswersFunctions().apply { f3Database = database }, false)
        val state = PagingState<Int, AnswerWithProfile>(emptyList(), null, PagingConfig(pageSize = 2), 0)
        val profile = """{"id":"u1","state":"active","name":"Ann","username":"ann","private_account":false,"verified":false,"featured":false}"""
        fun page(vararg ids: String) = MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":[${ids.joinToString(",") {
            """{"id":"$it","profile":$profile,"type":"answer","answer_format":"photo","answer_type":"answer","create_time":1,"expire_time":9,"answer_state":"active"}"""
        }}],"paging":{"limit":2,"offset":0},"summary":{"total_count":3}}""")

        // Nothing stored yet: appending ends at once, without asking the server.
        assertTrue((mediator.loadSingle(LoadType.APPEND, state).blockingGet() as MediatorResult.Success).endOfPaginationReached)
        assertEquals(0, server.requestCount)

        server.enqueue(page("a1", "a2"))
        assertEquals(false, (mediator.loadSingle(LoadType.REFRESH, state).blockingGet() as MediatorResult.Success).endOfPaginationReached)
        assertEquals("/v1/answers/question/q1?offset=0&limit=2", server.takeRequest().path)

        server.enqueue(page("a3"))
        assertTrue((mediator.loadSingle(LoadType.APPEND, state).blockingGet() as MediatorResult.Success).endOfPaginationReached)
        assertEquals("/v1/answers/question/q1?offset=2&limit=2", server.takeRequest().path)
        assertEquals(3, database.photoDao().countPhotos("q1"))

        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(mediator.loadSingle(LoadType.APPEND, state).blockingGet() is MediatorResult.Error)
        database.close()
    }
}
