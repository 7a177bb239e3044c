package cool.f3.start

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.answer.likes.AnswerLikesFragment
import cool.f3.ui.answer.reaction.ReactionsListFragment
import cool.f3.ui.answer.reaction.view.ReactionsViewFragment
import cool.f3.ui.answer.replies.view.RepliesFragment
import android.widget.ImageView
import cool.f3.ui.answer.replies.QuestionRepliesFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.answer.feed.FeedViewFragment
import cool.f3.ui.profile.followers.FollowersFragment
import cool.f3.ui.profile.profile.ProfileFragment
import cool.question.QuestionProto
import cool.main.ui.MainActivity2
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Executors

/**
 * From the launcher, with a stored session: the signed-in user follows Ann, whose answer the server holds;
 * the answers viewer opened at Ann's answers (MainNavigator.openAnswers) shows it, a tap on like reaches the server,
 * a tap on its reactions line lists Bob's reaction, the answer's likes list the user, and the replies screen (which
 * no route opens) lists the answers the server holds for the answer's question; a tap on the reaction shows it in the
 * paged viewer (ReactionsViewFragment), a tap on a reply opens the replies viewer (RepliesFragment).
 */
@RunWith(RobolectricTestRunner::class)
class AnswersTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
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
        val photo = mapOf("id" to "p1", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        val answer = mapOf("type" to "answer", "answer_format" to "photo", "answer_type" to "answer", "create_time" to 10L,
            "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active", "photo" to photo,
            "question_text_color" to "#FFFFFF", "media_background_color" to "#000000", "question_background_color" to "#000000",
            "question" to mapOf("id" to "q1", "text" to "Tea or coffee?", "type" to "user"))
        val a1 = server.save("answers", answer + mapOf("id" to "a1", "profile" to HashMap(ann), "reactions_count" to 1))
        // Bob's answer to the same question, a reaction to Ann's.
        val bob = server.save("users", profile + mapOf("id" to "u3", "name" to "Bob", "username" to "bobby"))
        server.save("answers", answer + mapOf("id" to "r1", "profile" to HashMap(bob), "answer_type" to "reaction", "reaction_to_answer" to HashMap(a1)))

        // The system's sticky connectivity broadcast, on which the program syncs the session (GET /v13/me).
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = JobRun.launchSignedIn()
        val db = (activity as MainActivity2).feedFunctions.f3Database
        val worker = Executors.newSingleThreadExecutor()
        // The viewer reads the feeds once, as the sync lists them (the refreshed item alone closes it).
        JobRun.waitFor("Ann's feed is not listed") { worker.submit<Boolean> { db.feedItemDao().getAllOrdered().any { it.id == "u2" } }.get() }

        JobRun.navigator(activity).openAnswers("u2")
        JobRun.waitFor("Ann's answer is not shown") { JobRun.shows(JobRun.current(activity).view!!, "annlee") }

        JobRun.click(activity, R.id.checkbox_like)
        JobRun.waitFor("the like did not reach the server") { server.records("likes").any { it["answer_id"] == "a1" } }
        assertEquals("user-1", server.records("likes")[0]["user_id"])

        JobRun.click(activity, R.id.text_reactions_count_bottom)
        JobRun.waitFor("the reactions are not listed") {
            val reactions = (JobRun.current(activity) as? ReactionsListFragment)?.view
            val list = reactions?.findViewById<RecyclerView>(R.id.recycler_view_reactions_list)
            // Bob's reaction is the one row with a picture (the list's other row is the loading row).
            list != null && JobRun.shows(reactions, "@annlee") &&
                (0 until list.childCount).count { list.getChildAt(it).findViewById<android.view.View>(R.id.img_picture) != null } == 1
        }
        // A tap on Bob's reaction shows it in the paged viewer: his name and its picture, as the server holds it, with
        // Ann's answer in its thumbnail.
        val reactions = JobRun.current(activity).view!!.findViewById<RecyclerView>(R.id.recycler_view_reactions_list)!!
        JobRun.tap((0 until reactions.childCount).map { reactions.getChildAt(it) }.first { it.findViewById<android.view.View>(R.id.img_picture) != null })
        JobRun.waitFor("the reaction is not shown") {
            val viewer = (JobRun.current(activity) as? ReactionsViewFragment)?.view
            viewer != null && JobRun.shows(viewer, "bobby") && !JobRun.shows(viewer, "This account is private") &&
                viewer.findViewById<android.view.View>(R.id.answer_view_group)!!.findViewById<ImageView>(R.id.img_picture)?.drawable != null &&
                viewer.findViewById<android.view.View>(R.id.media_thumbnail_widget)?.isShown == true
        }

        JobRun.navigator(activity).openLikes("a1")
        JobRun.waitFor("the likes are not listed") {
            val likes = JobRun.current(activity) as? AnswerLikesFragment
            likes?.view?.findViewById<RecyclerView>(R.id.recycler_view_answer_likes)?.let { JobRun.shows(it, "meme") } == true
        }

        val question = QuestionProto.BasicQuestion.newBuilder().setId("q1").setText("Tea or coffee?").setPhoto(QuestionProto.QuestionPhoto
            .newBuilder().addSizes(QuestionProto.QuestionPhotoSize.newBuilder().setWidth(8).setHeight(8)
                .setUrl(Uri.fromFile(picture).toString()).build()).build()).build()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, QuestionRepliesFragment().apply {
            arguments = android.os.Bundle().apply { putByteArray("arg_question_proto", question.toByteArray()) }
        }).addToBackStack(null).commit()
        JobRun.waitFor("the replies are not listed") {
            val replies = (JobRun.current(activity) as? QuestionRepliesFragment)?.view
            replies?.findViewById<RecyclerView>(R.id.recycler_view_replies)?.adapter?.itemCount == 2
        }
        // A tap on a reply opens the question's replies in the paged viewer.
        val replyList = JobRun.current(activity).view!!.findViewById<RecyclerView>(R.id.recycler_view_replies)!!
        // The list is laid out at a phone's size (the screen's own layout leaves it no height here).
        replyList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        replyList.layout(0, 0, 1080, 1920)
        JobRun.waitFor("the replies are not laid out") { replyList.childCount > 0 }
        JobRun.tap((0 until replyList.childCount).map { replyList.getChildAt(it) }.first { it.hasOnClickListeners() })
        JobRun.waitFor("the replies viewer shows no reply") {
            val viewer = (JobRun.current(activity) as? RepliesFragment)?.view
            viewer != null && (JobRun.shows(viewer, "annlee") || JobRun.shows(viewer, "bobby"))
        }
        worker.shutdown()
    }

    /**
     * The way in by taps: the chats tab, a chat's header, his profile, his followers, where a tap on the avatar of a
     * follower who answered opens her answer in the viewer (the followers list stores her feed item from her row).
     */
    @Test
    fun followersAvatarOpensHerAnswer() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        server.save("users", profile + mapOf("id" to "u5", "name" to "Cid", "username" to "cidney"))
        val dee = server.save("users", profile + mapOf("id" to "u6", "name" to "Dee", "username" to "deedee"))
        // Dee follows Cid; I follow Dee, so the sync stores her feed item.
        server.save("follows", mapOf("follower" to "u6", "id" to "u5"))
        server.save("follows", mapOf("follower" to "user-1", "id" to "u6"))
        server.save("chats", mapOf("id" to "c5", "users" to listOf("user-1", "u5"), "state" to "active", "create_time" to 5L))
        server.save("chat_messages", mapOf("id" to "m5", "chat_id" to "c5", "user_id" to "u5", "type" to "text", "text" to "hi, Cid here", "create_time" to 10L))
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "p6.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.save("answers", mapOf("id" to "a6", "profile" to HashMap(dee), "type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "answer_state" to "active", "create_time" to 20L, "expire_time" to System.currentTimeMillis() + 86_400_000L,
            "photo" to mapOf("id" to "p6", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8))),
            "question" to mapOf("id" to "q6", "text" to "Sea or hills?", "type" to "user")))
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = JobRun.launchSignedIn()

        JobRun.tap(activity.findViewById(R.id.tab_chats))
        JobRun.waitFor("the chat is not listed") { JobRun.shows(activity.window.decorView, "hi, Cid here") }
        JobRun.tap(textView(activity.window.decorView, "hi, Cid here"))
        JobRun.waitFor("no conversation") { JobRun.current(activity) is ChatMessagesFragment }
        JobRun.click(activity, R.id.container_avatar_username)
        JobRun.waitFor("his profile is not shown") { JobRun.current(activity) is ProfileFragment && JobRun.shows(JobRun.current(activity).view!!, "cidney") }
        JobRun.click(activity, R.id.layout_followers)
        JobRun.waitFor("his followers are not listed") { JobRun.current(activity) is FollowersFragment && JobRun.shows(JobRun.current(activity).view!!, "deedee") }
        // Her row keeps her stored feed item (a row without one had the list delete it).
        val db = (activity as MainActivity2).feedFunctions.f3Database
        JobRun.waitFor("her feed item is not stored") { Executors.newSingleThreadExecutor().submit<Boolean> { db.feedItemDao().getAllOrdered().any { it.id == "u6" } }.get() }
        val rows = JobRun.view(activity, R.id.recycler_view) as RecyclerView
        JobRun.tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { JobRun.shows(it, "deedee") }.findViewById(R.id.container_avatar))
        JobRun.waitFor("her answer is not shown") {
            (JobRun.current(activity) as? FeedViewFragment)?.view?.let { JobRun.shows(it, "deedee") && JobRun.shows(it, "Sea or hills?") } == true
        }
    }

    /** A pull to refresh the replies screen ends its spinner once the replies are in again (it spun on after a success). */
    @Test
    fun repliesRefreshEndsItsSpinner() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        val eve = server.save("users", profile + mapOf("id" to "u8", "name" to "Eve", "username" to "evelyn"))
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "p8.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.save("answers", mapOf("id" to "a8", "profile" to HashMap(eve), "type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "answer_state" to "active", "create_time" to 20L, "expire_time" to System.currentTimeMillis() + 86_400_000L,
            "photo" to mapOf("id" to "p8", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8))),
            "question" to mapOf("id" to "q8", "text" to "Rain or snow?", "type" to "user")))
        val activity = JobRun.launchSignedIn()
        val question = QuestionProto.BasicQuestion.newBuilder().setId("q8").setText("Rain or snow?").build()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, QuestionRepliesFragment().apply {
            arguments = android.os.Bundle().apply { putByteArray("arg_question_proto", question.toByteArray()) }
        }).addToBackStack(null).commit()
        JobRun.waitFor("the reply is not listed") { (JobRun.view(activity, R.id.recycler_view_replies) as? RecyclerView)?.adapter?.itemCount == 1 }

        // The pull: the layout shows its spinner and calls the screen's refresh listener.
        val swipe = JobRun.view(activity, R.id.swipe_to_refresh_layout) as SwipeRefreshLayout
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        JobRun.waitFor("the spinner spins on after the refresh") { !swipe.isRefreshing }
        assertEquals(1, (JobRun.view(activity, R.id.recycler_view_replies) as RecyclerView).adapter!!.itemCount)
    }
}
