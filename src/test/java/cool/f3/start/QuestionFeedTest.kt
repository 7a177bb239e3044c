package cool.f3.start

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cool.app.R
import cool.app.db.entities.NotificationEntity
import cool.f3.api.rest.model.v1.Notification
import cool.f3.ui.notifications.view.QuestionFeedViewFragment
import cool.main.ui.MainActivity2
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Executors

/**
 * The question feed of a new-answers notification (QuestionFeedViewFragment; only the notifications list of another
 * version opens it, so the test opens it through the fragment manager): a page for each answer that the server holds
 * for the user's question, the first showing Ann's answer.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionFeedTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    @Test
    fun notificationsQuestionFeedShowsTheServersAnswers() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        val ann = server.save("users", profile + mapOf("id" to "u2", "name" to "Ann", "username" to "annlee"))
        val bob = server.save("users", profile + mapOf("id" to "u3", "name" to "Bob", "username" to "bobby"))
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "q1.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = mapOf("id" to "p1", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        val answer = mapOf("type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active", "photo" to photo,
            "question_text_color" to "#FFFFFF", "media_background_color" to "#000000", "question_background_color" to "#000000",
            "question" to mapOf("id" to "q1", "text" to "Tea or coffee?", "type" to "user"))
        server.save("answers", answer + mapOf("id" to "a1", "profile" to HashMap(ann), "create_time" to 10L))
        server.save("answers", answer + mapOf("id" to "a2", "profile" to HashMap(bob), "create_time" to 20L))

        val activity = JobRun.launchSignedIn()
        // The notification of the two answers to the question, stored as the notifications list stores it.
        val notification = server.model(Notification::class, mapOf("id" to "q1", "type" to "new_answer_v2", "create_time" to 30L,
            "new_answer_notification_v2" to mapOf("question_id" to "q1", "answer_count" to 2)))
        val db = (activity as MainActivity2).feedFunctions.f3Database
        Executors.newSingleThreadExecutor().submit { db.participantDao().insertParticipants(listOf(NotificationEntity.fromNotification(notification))) }.get()

        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            QuestionFeedViewFragment.newInstance("q1", "a1", false)).addToBackStack(null).commit()
        JobRun.waitFor("the question feed shows no page for each answer, Ann's first") {
            val feed = (JobRun.current(activity) as? QuestionFeedViewFragment)?.view
            feed != null && feed.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count == 2 && JobRun.shows(feed, "annlee")
        }
    }

    @Test
    fun questionFeedShowsAnAnswerThatCameWhileAnotherScreenWasOpen() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        if (server.records("users").none { it["id"] == "user-1" }) {
            server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        }
        val cid = server.save("users", profile + mapOf("id" to "u4", "name" to "Cid", "username" to "cidcid"))
        val dee = server.save("users", profile + mapOf("id" to "u5", "name" to "Dee", "username" to "deedee"))
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "q9.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = mapOf("id" to "p9", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        val answer = mapOf("type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active", "photo" to photo,
            "question_text_color" to "#FFFFFF", "media_background_color" to "#000000", "question_background_color" to "#000000",
            "question" to mapOf("id" to "q9", "text" to "Cats or dogs?", "type" to "user"))
        server.save("answers", answer + mapOf("id" to "a9", "profile" to HashMap(cid), "create_time" to 10L))

        val activity = JobRun.launchSignedIn()
        val db = (activity as MainActivity2).feedFunctions.f3Database
        val store = { count: Int ->
            val notification = server.model(Notification::class, mapOf("id" to "q9", "type" to "new_answer_v2", "create_time" to 30L,
                "new_answer_notification_v2" to mapOf("question_id" to "q9", "answer_count" to count)))
            Executors.newSingleThreadExecutor().submit { db.participantDao().insertParticipants(listOf(NotificationEntity.fromNotification(notification))) }.get()
        }
        store(1)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            QuestionFeedViewFragment.newInstance("q9", "a9", false)).addToBackStack(null).commit()
        val pages = { (JobRun.current(activity) as? QuestionFeedViewFragment)?.view?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count }
        JobRun.waitFor("the question feed shows no page for Cid's answer") { pages() == 1 }

        // Dee answers while another screen is on top; back on the feed, her answer has a page.
        server.save("answers", answer + mapOf("id" to "a10", "profile" to HashMap(dee), "create_time" to 20L))
        store(2)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        JobRun.idle()
        activity.supportFragmentManager.popBackStack()
        JobRun.waitFor("back on the question feed, Dee's new answer has no page") { pages() == 2 }
    }
}
