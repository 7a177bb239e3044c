package cool.f3.start

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.standin.StandInServer
import cool.f3.ui.answer.likes.AnswerLikesFragment
import cool.main.ui.MainActivity2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Executors

/**
 * Job J12 from the launcher, with a stored session: the signed-in user follows Ann, whose answer the server holds;
 * the answers viewer opened at Ann's answers (MainNavigator.openAnswers) shows it, a tap on like reaches the server,
 * and the answer's likes list the user.
 */
@RunWith(RobolectricTestRunner::class)
class AnswersTest {

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = Start.standIn()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    @Test
    fun followedUsersAnswerShowsAndItsLikeReachesTheServer() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        val ann = server.save("users", profile + mapOf("id" to "u2", "name" to "Ann", "username" to "annlee"))
        server.save("follows", mapOf("follower" to "user-1", "id" to "u2"))
        // The answer's photo, as a file (a photo that fails to load moves the viewer on, past the last answer it closes).
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "p1.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.save("answers", mapOf("id" to "a1", "profile" to HashMap(ann), "type" to "answer", "answer_format" to "photo",
            "answer_type" to "answer", "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L,
            "answer_state" to "active", "photo" to mapOf("id" to "p1", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(),
            "width" to 8, "height" to 8)))))

        // The system's sticky connectivity broadcast, on which the program syncs the session (GET /v13/me).
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = JobRun.launchSignedIn()
        val db = (activity as MainActivity2).feedFunctions.f3Database
        val worker = Executors.newSingleThreadExecutor()
        JobRun.waitFor("Ann's feed is not stored") { worker.submit<Boolean> { db.feedItemDao().findById("u2") != null }.get() }

        JobRun.navigator(activity).openAnswers("u2")
        JobRun.waitFor("Ann's answer is not shown") { JobRun.shows(JobRun.current(activity).view!!, "annlee") }

        JobRun.click(activity, R.id.checkbox_like)
        JobRun.waitFor("the like did not reach the server") { server.records("likes").any { it["answer_id"] == "a1" } }
        assertEquals("user-1", server.records("likes")[0]["user_id"])

        JobRun.navigator(activity).openLikes("a1")
        JobRun.waitFor("the likes are not listed") {
            val likes = JobRun.current(activity) as? AnswerLikesFragment
            likes?.view?.findViewById<RecyclerView>(R.id.recycler_view_answer_likes)?.let { JobRun.shows(it, "meme") } == true
        }
        worker.shutdown()
    }
}
