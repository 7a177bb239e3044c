package cool.f3.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import cool.app.R
import cool.app.ui.capture.MediaQuestionAnswerCaptureFragment
import cool.app.ui.capture.ReactionCaptureFragment
import cool.main.ui.MainActivity2
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.FollowState
import cool.app.db.entities.MediaType2
import cool.app.db.entities.QuestionState
import cool.app.db.pojo.ParentAnswer
import cool.f3.ui.answer.reaction.ReactionsListFragment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cool.f3.ui.capture.controllers.preview.image.GLImageView
import cool.f3.ui.capture.tagfriends.TagFriendsFragment
import cool.f3.ui.widget.MediaThumbnailWidget
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import org.junit.Assert.assertTrue
import java.time.Duration
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.GiphyGifs
import java.util.concurrent.Executors

/**
 * From the launcher, with a stored session: the inbox's answer (MainNavigator.showAnswerQuestion) opens the
 * answer capture; a picture picked from the gallery is previewed and sent: the pending answer is stored, its photo
 * uploaded (UploadService) and the answer posted for the question with the photo's id (AnswerService).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class, SurfaceEncoder::class, FramedMuxer::class])
class AnswerCaptureTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()

        @BeforeClass @JvmStatic
        fun setUpServer() {
            server.save("users", mapOf("id" to "u3", "name" to "Bob", "username" to "bobby", "state" to "active"))
        }
    }

    /** Idles the main looper with time running on (Picasso hands its results over in batches after a delay). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(what, condition())
    }

    /** The signed-in user, whom Bob asked the question [questionId] (the stand-in takes answers to his questions only). */
    private fun signedInWithQuestion(questionId: String) {
        server.save("users", mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme", "state" to "active"))
        server.save("questions", mapOf("id" to questionId, "to" to "user-1", "profile" to HashMap(server.records("users").first { it["id"] == "u3" }),
            "text" to "Tea or coffee?", "type" to "user", "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L))
    }

    /** The answer that the stand-in holds for the question, in its author's answers. */
    private fun answerTo(questionId: String) =
        server.records("answers").find { (it["question"] as? Map<*, *>)?.get("id") == questionId && (it["profile"] as Map<*, *>)["id"] == "user-1" }

    /** The bytes that the stand-in holds for an uploaded picture or video, by its id. */
    private fun media(answer: Map<String, Any?>, format: String) =
        server.records("media").find { it["name"].toString().substringBefore('.') == (answer[format] as Map<*, *>)["id"] }?.get("bytes") as ByteArray?

    /** The camera is not allowed; the gallery button's picker answers with a picture file, which is previewed. */
    private fun pickFromGallery(activity: FragmentActivity, name: String) {
        val picture = File(activity.cacheDir, name)
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        tap(activity, R.id.btn_pick_from_gallery)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("the picture is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as GLImageView).bitmap != null }
    }

    private fun tap(activity: FragmentActivity, id: Int) = JobRun.tap(JobRun.view(activity, id))

    /** Types into a field as a user does: a tap on it gives it the focus, then the text. */
    private fun type(field: EditText, text: String) {
        JobRun.tap(field)
        assertTrue("the field takes no focus from a tap", field.hasFocus())
        field.setText(text)
    }

    @Test
    fun pickedPictureIsUploadedAndPostedAsTheAnswer() {
        signedInWithQuestion("q1")
        val activity = JobRun.launchSignedIn()

        JobRun.navigator(activity).showAnswerQuestion("q1")
        waitFor("no answer capture") { JobRun.current(activity) is MediaQuestionAnswerCaptureFragment }

        pickFromGallery(activity, "answer.png")

        // On to the send step, then its finish button.
        tap(activity, R.id.btn_preview_complete)
        tap(activity, R.id.btn_finish)
        waitFor("the answer does not reach the server") { ScheduledWork.run(); answerTo("q1") != null }
        // The photo id that the upload host gave the picked picture.
        assertTrue(answerTo("q1").toString(), media(answerTo("q1")!!, "photo")?.isNotEmpty() == true)
    }

    @Test
    fun typedTextOnTheBackgroundIsPostedAsTheAnswer() {
        signedInWithQuestion("q2")
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).showAnswerQuestion("q2")
        // Both background lists in: the image list's rows, and the gradient drawn (a text answer needs a background).
        waitFor("the backgrounds do not load") {
            (JobRun.view(activity, R.id.background_images_recycler_view) as RecyclerView?)?.adapter?.itemCount == 2 &&
                (JobRun.view(activity, R.id.img_answer_background) as ImageView?)?.drawable != null
        }

        // Text mode, a typed text on the background, then the send step and its finish button.
        tap(activity, R.id.radio_btn_text)
        tap(activity, R.id.btn_text_mode_add_text)
        val editor = JobRun.view(activity, R.id.layout_text_edit)
        type(editor.findViewById(R.id.edit_caption_text)!!, "Blue sky")
        // The back key ends the editing, as it closes the keyboard on a device (Done only hides the keyboard, which the host never shows).
        activity.onBackPressed()
        JobRun.idle()
        tap(activity, R.id.btn_text_mode_complete_preview)
        tap(activity, R.id.btn_finish)
        waitFor("the answer does not reach the server") { ScheduledWork.run(); answerTo("q2") != null }
        // One of the server's gradients (the screen starts on one at random).
        val background = (answerTo("q2")!!["photo"] as Map<*, *>)["background"] as Map<*, *>?
        assertEquals("gradient", background?.get("type"))
        // The posted answer is stored here too, with its gradient background (a builder refused its missing image).
        val db = (activity as MainActivity2).feedFunctions.f3Database
        val stored = { Executors.newSingleThreadExecutor().submit<AnswerEntity?> { db.answerLiveDao().findAnswerEntity(answerTo("q2")!!["id"] as String) }.get() }
        waitFor("the answer is not stored") { stored() != null }
        assertEquals(background?.get("id"), stored()!!.photo?.background?.id)
    }

    /** In GIF mode: a GIF that the server's GIF search finds is picked, shown and posted (the video of its animation) as the answer. */
    @Test
    fun gifFromTheSearchIsPostedAsTheAnswer() {
        signedInWithQuestion("q3")
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).showAnswerQuestion("q3")
        // Both background lists in: the image list's rows, and the gradient drawn (a text answer needs a background).
        waitFor("the backgrounds do not load") {
            (JobRun.view(activity, R.id.background_images_recycler_view) as RecyclerView?)?.adapter?.itemCount == 2 &&
                (JobRun.view(activity, R.id.img_answer_background) as ImageView?)?.drawable != null
        }

        tap(activity, R.id.radio_btn_gif)
        type(JobRun.view(activity, R.id.edit_search_gif) as EditText, "cat")
        val gifs = JobRun.view(activity, R.id.recycler_view_gifs) as RecyclerView
        waitFor("the search's GIFs are not listed") { gifs.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, gifs.adapter!!.itemCount)
        JobRun.tap(gifs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.gif_view)!!)
        waitFor("the picked GIF is not shown") { JobRun.view(activity, R.id.btn_gif_mode_complete_preview).visibility == View.VISIBLE }

        tap(activity, R.id.btn_gif_mode_complete_preview)
        tap(activity, R.id.btn_preview_complete)
        tap(activity, R.id.btn_finish)
        waitFor("the answer does not reach the server") { ScheduledWork.run(); answerTo("q3") != null }
        // The video id that the upload host gave the rendered GIF's tus upload.
        assertTrue(answerTo("q3").toString(), media(answerTo("q3")!!, "video")?.isNotEmpty() == true)
    }

    /** In GIF mode: a changed query lists its own GIFs only, also when the earlier query's answer comes after it. */
    @Test
    fun gifSearchListsTheLatestQueryOnly() {
        signedInWithQuestion("q5")
        val asked = CountDownLatch(1)
        val held = CountDownLatch(1)
        server.route("GET /v1/giphy/search") { call ->
            val query = call.params["query"].orEmpty()
            if (query == "a") { asked.countDown(); held.await(30, TimeUnit.SECONDS) }
            server.model(GiphyGifs::class, mapOf("data" to server.records("gifs").filter { it["title"].toString().contains(query, ignoreCase = true) }))
        }
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).showAnswerQuestion("q5")
        waitFor("the backgrounds do not load") {
            (JobRun.view(activity, R.id.background_images_recycler_view) as RecyclerView?)?.adapter?.itemCount == 2 &&
                (JobRun.view(activity, R.id.img_answer_background) as ImageView?)?.drawable != null
        }

        tap(activity, R.id.radio_btn_gif)
        val search = JobRun.view(activity, R.id.edit_search_gif) as EditText
        type(search, "a")
        waitFor("the search for \"a\" does not reach the server") { asked.count == 0L }
        type(search, "dog")
        val gifs = JobRun.view(activity, R.id.recycler_view_gifs) as RecyclerView
        waitFor("the GIFs of \"dog\" are not listed") { gifs.adapter!!.itemCount == 1 && gifs.findViewHolderForAdapterPosition(0) != null }
        // The slow answer to "a" (two GIFs) arrives now.
        held.countDown()
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(1, gifs.adapter!!.itemCount)
    }

    /** A friend tagged on the send step (found by the server's user search) is posted with the answer. */
    @Test
    fun taggedFriendIsPostedWithTheAnswer() {
        signedInWithQuestion("q4")
        server.save("users", mapOf("id" to "user-2", "name" to "Ann", "username" to "annlee", "state" to "active"))
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).showAnswerQuestion("q4")
        waitFor("no answer capture") { JobRun.current(activity) is MediaQuestionAnswerCaptureFragment }
        pickFromGallery(activity, "tagged.png")
        tap(activity, R.id.btn_preview_complete)
        // The send step renders the answer first (a render still running when the screen is left is not resumed).
        waitFor("the answer is not rendered") { JobRun.view(activity, R.id.img_picture).isShown || JobRun.view(activity, R.id.img_video_icon).isShown }

        tap(activity, R.id.container_tag_friends)
        waitFor("no friend search") { JobRun.current(activity) is TagFriendsFragment }
        type(JobRun.view(activity, R.id.edit_search_query) as EditText, "ann")
        val found = JobRun.view(activity, R.id.recycler_view) as RecyclerView
        // The match itself (the list of all users, for the empty query, may come first).
        waitFor("the server's match is not listed") { found.findViewHolderForAdapterPosition(0)?.itemView?.let { JobRun.shows(it, "annlee") } == true }
        JobRun.tap(found.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor("no answer capture") { JobRun.current(activity) is MediaQuestionAnswerCaptureFragment && JobRun.view(activity, R.id.btn_finish)?.isShown == true }

        tap(activity, R.id.btn_finish)
        waitFor("the answer does not reach the server") { ScheduledWork.run(); answerTo("q4") != null }
        assertEquals(listOf("user-2"), (answerTo("q4")!!["mentions"] as List<*>).map { (it as Map<*, *>)["user_id"] })
    }

    /** A reaction: the reactions list's React button opens the reaction capture; a picked picture is posted as a reaction to the answer. */
    @Test
    fun reactionFromTheReactionsListIsPostedForItsAnswer() = react("a1", lateAnswer = false)

    /** The answer reacted to arrives only after the send tap (a slow server): Finish posts the reaction all the same. */
    @Test
    fun reactionWhoseAnswerArrivesAfterTheSendTapIsPosted() = react("a2", lateAnswer = true)

    /** The reaction carries its thumbnail's frame colour as its media background colour. */
    @Test
    fun reactionCarriesTheFrameColourOfItsThumbnail() = react("a3", lateAnswer = false) { reaction, frame ->
        assertEquals("#%06x".format(frame and 0xFFFFFF), reaction["media_background_color"])
    }

    /**
     * Reacts to Bob's answer [answerId], which reaches the capture only once the picture is previewed, as on a slow
     * network, or with [lateAnswer] only after the send tap.
     */
    private fun react(answerId: String, lateAnswer: Boolean, sent: (reaction: Map<String, Any?>, frame: Int) -> Unit = { _, _ -> }) {
        server.save("users", mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme", "state" to "active"))
        server.save("answers", mapOf("id" to answerId, "profile" to HashMap(server.records("users").first { it["id"] == "u3" }), "type" to "answer",
            "answer_format" to "photo", "answer_type" to "answer", "answer_state" to "active", "create_time" to 10L,
            "expire_time" to System.currentTimeMillis() + 86_400_000L))
        val held = CountDownLatch(1)
        server.route("GET /v2/answers/{id}") { call ->
            held.await(30, TimeUnit.SECONDS)
            server.model(Answer::class, server.records("answers").first { it["id"] == call.params["id"] })
        }
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).openParentAnswer(ParentAnswer(answerId, "u3", "bobby", null, 0, MediaType2.PHOTO, false,
            FollowState.FOLLOWING, false, QuestionState.ACTIVE, null, null))
        waitFor("no reactions list") { JobRun.current(activity) is ReactionsListFragment }
        tap(activity, R.id.btn_react)
        waitFor("no reaction capture") { JobRun.current(activity) is ReactionCaptureFragment }

        pickFromGallery(activity, "$answerId.png")
        if (lateAnswer) {
            tap(activity, R.id.btn_preview_complete)
            held.countDown()
            waitFor("the answer does not load") { JobRun.view(activity, R.id.media_thumbnail_widget) != null }
        } else {
            held.countDown()
            // His answer shows in the preview's thumbnail, which the reaction carries.
            waitFor("the answer is not in the thumbnail") { JobRun.view(activity, R.id.media_thumbnail_widget)?.isShown == true }
            tap(activity, R.id.btn_preview_complete)
        }
        val frame = (JobRun.view(activity, R.id.media_thumbnail_widget) as MediaThumbnailWidget).mediaBackgroundColor
        tap(activity, R.id.btn_finish)
        // The reaction is in my answers and under Bob's answer.
        fun reaction() = server.records("answers").find { (it["reaction_to_answer"] as? Map<*, *>)?.get("id") == answerId }
        waitFor("the reaction does not reach the server") { ScheduledWork.run(); reaction() != null }
        assertEquals("user-1", (reaction()!!["profile"] as Map<*, *>)["id"])
        assertTrue(reaction().toString(), media(reaction()!!, "photo")?.isNotEmpty() == true)
        sent(reaction()!!, frame)
    }
}
