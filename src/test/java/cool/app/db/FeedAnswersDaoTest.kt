/*
 * Checks queries of the answer and upload DAOs on in-memory databases. Answers are parsed with
 * Jackson from JSON shaped like REST replies. They become rows through
 * BasicProfileIn.Factory.fromBasicProfile and AnswerEntity.fromRest and are then stored. LiveData
 * queries are observed forever, and the last value the observer received is captured. The before
 * hook replaces the arch task executor so the observer already holds its value when the assertion
 * runs. The after hook resets it so later tests get the default.
 */
package cool.app.db

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.upload.Upload
import app.upload.UploadType
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FeedItemAnswer
import cool.app.db.entities.Reaction
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.UploadStatus
import cool.f3.api.rest.model.v1.Answers
import cool.f3.db.F3Database
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedAnswersDaoTest {
    @Before
    fun runExecutorsAtOnce() {
        // Room's live queries run on the arch executors; here they run at once on this thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Disk work runs inline, so a query's result is ready before observeForever returns.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // observeForever asserts it is on the main thread, which this delegate always answers
            // with true.
            override fun isMainThread() = true
        })
    }

    @After
    fun resetExecutors() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun feedAnswersComeOldestFirstWithTheirAuthor() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, F3Database::class.java).allowMainThreadQueries().build()
        // Both answers embed this same profile fragment, so a single profile row serves them.
        val profile = """"profile":{"id":"u1","state":"active","name":"Ann","username":"ann","private_account":false,"verified":false,"featured":false}"""
        // a2 is listed first yet is the newer one, so the expected order cannot come from
        // insertion order alone.
        val answers: Answers = jacksonObjectMapper().readValue("""{"data":[
            {"id":"a2",$profile,"type":"answer","answer_format":"photo","answer_type":"answer","create_time":20,"expire_time":100,"answer_state":"active"},
            {"id":"a1",$profile,"type":"answer","answer_format":"photo","answer_type":"answer","create_time":10,"expire_time":100,"answer_state":"active"}]}""")
        // Only the first answer's profile is stored, as both carry u1.
        database.profileDao().insertProfiles(listOf(BasicProfileIn.Factory.fromBasicProfile(answers.answers[0].basicProfile)))
        database.answerLiveDao().insertAnswers(answers.answers.map { AnswerEntity.fromRest(it) })
        // Each FeedItemAnswer ties an answer to feed u1, the id that getFeedAnswersLive is asked
        // for.
        database.questionDao().insertAll(answers.answers.map { FeedItemAnswer(feedId = "u1", answerId = it.answerId) })

        var shown: List<AnswerWithProfile>? = null
        database.answerLiveDao().getFeedAnswersLive("u1").observeForever { shown = it }

        // Oldest first: a1 with create_time 10 comes before a2 with 20, each with the username
        // joined from u1's profile.
        assertEquals(listOf("a1" to "ann", "a2" to "ann"), shown?.map { it.id to it.basicProfile?.username })
        database.close()
    }

    @Test
    fun reactionDetailsCarryNoParentAnswer() {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), F3Database::class.java).allowMainThreadQueries().build()
        val answers: Answers = jacksonObjectMapper().readValue("""{"data":[{"id":"r1","profile":{"id":"u1","state":"active","name":"Ann","username":"ann",
            "private_account":false,"verified":false,"featured":false},"type":"answer","answer_format":"photo","answer_type":"answer","create_time":10,"expire_time":100,"answer_state":"active"}]}""")
        database.profileDao().insertProfiles(listOf(BasicProfileIn.Factory.fromBasicProfile(answers.answers[0].basicProfile)))
        database.answerLiveDao().insertAnswers(answers.answers.map { AnswerEntity.fromRest(it) })
        // Reaction r1 points to answer a1, which this test never inserts; the details query must
        // still list r1 with a null parentAnswer.
        database.answerLiveDao().insertReactions(listOf(Reaction("r1", "a1", 3)))

        var shown: List<AnswerWithProfile>? = null
        database.answerLiveDao().getAnswerDetailsLive("a1").observeForever { shown = it }

        assertEquals(listOf("r1" to null), shown?.map { it.id to it.parentAnswer })
        database.close()
    }

    @Test
    fun uploadingUploadOfNoQuestionOrAnswerIsNotListed() {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), F3Database::class.java).allowMainThreadQueries().build()
        // The upload has state UPLOADING and type ANSWER_VIDEO but names no question or answer;
        // whatever getExpireTime does with it, observeIds must list no id.
        database.uploadDao().getExpireTime(Upload(uri = "file:///a.mp4", bytesTotal = 8, state = UploadStatus.UPLOADING, type = UploadType.ANSWER_VIDEO))

        assertEquals(emptyList<Long>(), database.uploadDao().observeIds().blockingGet())
        database.close()
    }
}
