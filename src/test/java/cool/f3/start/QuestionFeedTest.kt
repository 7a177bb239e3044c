package cool.f3.start

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
        val answer = photoAnswer("q1", "Tea or coffee?")
        server.save("answers", answer + mapOf("id" to "a1", "profile" to user("u2", "Ann", "annlee"), "create_time" to 10L))
        server.save("answers", answer + mapOf("id" to "a2", "profile" to user("u3", "Bob", "bobby"), "create_time" to 20L))

        val activity = JobRun.launchSignedIn()
        // The notification of the two answers to the question, stored as the notifications list stores it.
        storeNotification(activity, "q1", 2)

        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            QuestionFeedViewFragment.newInstance("q1", "a1", false)).addToBackStack(null).commit()
        JobRun.waitFor("the question feed shows no page for each answer, Ann's first") {
            val feed = (JobRun.current(activity) as? QuestionFeedViewFragment)?.view
            feed != null && feed.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count == 2 && JobRun.shows(feed, "annlee")
        }
    }

    @Test
    fun questionFeedShowsAnAnswerThatCameWhileAnotherScreenWasOpen() {
        val answer = photoAnswer("q9", "Cats or dogs?")
        server.save("answers", answer + mapOf("id" to "a9", "profile" to user("u4", "Cid", "cidcid"), "create_time" to 10L))

        val activity = JobRun.launchSignedIn()
        storeNotification(activity, "q9", 1)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            QuestionFeedViewFragment.newInstance("q9", "a9", false)).addToBackStack(null).commit()
        val pages = { (JobRun.current(activity) as? QuestionFeedViewFragment)?.view?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count }
        JobRun.waitFor("the question feed shows no page for Cid's answer") { pages() == 1 }

        // Dee answers while another screen is on top; back on the feed, her answer has a page.
        server.save("answers", answer + mapOf("id" to "a10", "profile" to user("u5", "Dee", "deedee"), "create_time" to 20L))
        storeNotification(activity, "q9", 2)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        JobRun.idle()
        activity.supportFragmentManager.popBackStack()
        JobRun.waitFor("back on the question feed, Dee's new answer has no page") { pages() == 2 }
    }

    private val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)

    private fun user(id: String, name: String, username: String) =
        HashMap(server.save("users", profile + mapOf("id" to id, "name" to name, "username" to username)))

    /** Stores the signed-in user (once per class) and returns a photo answer to question [questionId], to store per answerer. */
    private fun photoAnswer(questionId: String, text: String): Map<String, Any> {
        if (server.records("users").none { it["id"] == "user-1" }) {
            server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        }
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "$questionId.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = mapOf("id" to "p$questionId", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        return mapOf("type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active", "photo" to photo,
            "question_text_color" to "#FFFFFF", "media_background_color" to "#000000", "question_background_color" to "#000000",
            "question" to mapOf("id" to questionId, "text" to text, "type" to "user"))
    }

    /** Stores the notification of [count] answers to the question, as the notifications list stores it. */
    private fun storeNotification(activity: FragmentActivity, questionId: String, count: Int) {
        val notification = server.model(Notification::class, mapOf("id" to questionId, "type" to "new_answer_v2", "create_time" to 30L,
            "new_answer_notification_v2" to mapOf("question_id" to questionId, "answer_count" to count)))
        val db = (activity as MainActivity2).feedFunctions.f3Database
        Executors.newSingleThreadExecutor().submit { db.participantDao().insertParticipants(listOf(NotificationEntity.fromNotification(notification))) }.get()
    }
}
