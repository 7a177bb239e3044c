/*
 * Gives FeedFunctions an in-memory database and a user id of "me", parses two user feed items from
 * JSON and stores them with storeFeedItems. getAllOrdered must then return u2 before u1, each with
 * its last answer id mapped to lastItemId.
 */
package cool.f3.data.feed

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.db.F3Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedFunctionsTest {
    @Test
    fun storeFeedItemsKeepsTheUserFeedsNewestOrderFirst() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, F3Database::class.java).allowMainThreadQueries().build()
        val functions = FeedFunctions().apply {
            f3Database = database
            userId = RxSharedPreferences.create(context.getSharedPreferences("feed", Context.MODE_PRIVATE)).getString("user_id").also { it.set("me") }
        }
        // Every numeric field of u2 is higher than u1's, so the expected u2-first result is a
        // descending order on whichever field the query sorts by.
        val items: FeedItems = jacksonObjectMapper().readValue("""{"data":[
            {"id":"u1","type":"user","last_answer_id":"a1","last_answer_time":10,"expire_time":100,"update_time":5,"order":1},
            {"id":"u2","type":"user","last_answer_id":"a2","last_answer_time":20,"expire_time":200,"update_time":6,"order":2}]}""")

        functions.storeFeedItems(items)

        // lastItemId is checked against last_answer_id, so the parsed field must reach the stored
        // row.
        assertEquals(listOf("u2" to "a2", "u1" to "a1"), database.feedItemDao().getAllOrdered().map { it.id to it.lastItemId })
        database.close()
    }
}
