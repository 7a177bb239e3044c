package cool.f3.start

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.answer.feed.item.discovery.DiscoveryFeedItemViewFragment
import cool.f3.ui.answer.interest.view.InterestAnswersFragment
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Answer pages that no route of this version opens, opened through the fragment manager with a stored session:
 * an interest group's answers (InterestAnswersFragment) show the answers the server holds for the group, and the
 * discovery page (DiscoveryFeedItemViewFragment, on the user's answers viewer AUserAnswersViewFragment) shows the answers
 * of a user whom the signed-in user does not follow.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerScreensTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()

        private val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)

        @JvmStatic
        @BeforeClass
        fun setUpServer() {
            server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        }
    }

    /** An answer of [user] with a photo (a photo that fails to load moves the viewer on, past the last answer it closes). */
    private fun answer(id: String, user: Map<String, Any?>, extra: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "$id.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = mapOf("id" to "p-$id", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        return server.save("answers", mapOf("id" to id, "type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active", "photo" to photo,
            "question_text_color" to "#FFFFFF", "media_background_color" to "#000000", "question_background_color" to "#000000",
            "question" to mapOf("id" to "q-$id", "text" to "Tea or coffee?", "type" to "user"), "profile" to HashMap(user)) + extra)
    }

    @Test
    fun interestGroupsAnswersShow() {
        val ann = server.save("users", profile + mapOf("id" to "u2", "name" to "Ann", "username" to "annlee"))
        answer("a1", ann, mapOf("interest_groups" to listOf(mapOf("id" to "g1", "name" to "tea", "member_count" to 1L, "member" to true))))

        val activity = JobRun.launchSignedIn()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, InterestAnswersFragment().apply {
            arguments = Bundle().apply { putBoolean("autoplayback", true); putString("arg_group_id", "g1") }
        }).addToBackStack(null).commit()
        JobRun.waitFor("the group's answer is not shown") {
            val viewer = (JobRun.current(activity) as? InterestAnswersFragment)?.view
            viewer != null && JobRun.shows(viewer, "annlee")
        }
    }

    @Test
    fun discoveredAnswersShow() {
        val bob = server.save("users", profile + mapOf("id" to "u3", "name" to "Bob", "username" to "bobby"))
        // The first of the discovered answers (the other test's answer, when it ran first, is of another user too).
        answer("d1", bob, mapOf("create_time" to 5L))

        val activity = JobRun.launchSignedIn()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, DiscoveryFeedItemViewFragment.newInstance(null))
            .addToBackStack(null).commit()
        JobRun.waitFor("the discovered answer is not shown") {
            val viewer = (JobRun.current(activity) as? DiscoveryFeedItemViewFragment)?.view
            viewer != null && JobRun.shows(viewer, "bobby")
        }
    }
}
