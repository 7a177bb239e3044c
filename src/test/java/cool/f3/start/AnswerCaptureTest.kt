package cool.f3.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import cool.app.R
import cool.app.ui.capture.MediaQuestionAnswerCaptureFragment
import cool.app.ui.capture.ReactionCaptureFragment
import cool.app.db.entities.FollowState
import cool.app.db.entities.MediaType2
import cool.app.db.entities.QuestionState
import cool.app.db.pojo.ParentAnswer
import cool.f3.ui.answer.reaction.ReactionsListFragment
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.RenleVoCatalogue
import android.view.View
import android.widget.EditText
import cool.f3.standin.StandInServer
import cool.f3.ui.capture.controllers.preview.image.GLImageView
import cool.f3.upload.api.rest.model.v1.NewAnswerPhoto
import cool.f3.upload.api.rest.model.v1.NewAnswerVideo
import cool.f3.ui.capture.tagfriends.TagFriendsFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import org.junit.Assert.assertTrue
import java.time.Duration
import java.io.File

/**
 * Job J15 from the launcher, with a stored session: the inbox's answer (MainNavigator.showAnswerQuestion) opens the
 * answer capture; a picture picked from the gallery is previewed and sent: the pending answer is stored, its photo
 * uploaded (UploadService) and the answer posted for the question with the photo's id (AnswerService).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class, SurfaceEncoder::class, FramedMuxer::class])
class AnswerCaptureTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = Start.standIn()
            server.route("POST /v1/me/answers/photos") { call ->
                server.model(NewAnswerPhoto::class, mapOf("id" to "photo-${call.body.size}"))
            }
            server.route("POST /v1/me/answers/photo") { call -> server.save("answers", call.params); server.model(Answer::class) }
            server.route("POST /v2/me/answers/videos") { call -> server.model(NewAnswerVideo::class, mapOf("id" to "video-${call.params["upload_id"]?.substringAfterLast('/')}")) }
            server.route("POST /v1/me/answers/video") { call -> server.save("answers", call.params); server.model(Answer::class) }
            server.route("POST /v1/me/answers/reaction/photo") { call -> server.save("reactions", call.params); server.model(Answer::class) }
            // One gradient and one image for the text mode's background (the screen turns to camera mode when the
            // first of the two lists to come is empty).
            server.route("GET /v2/backgrounds/answers/{type}") { call ->
                val background = if (call.params["type"] == "gradient") mapOf("id" to "b1", "order" to 0, "gradient" to
                    mapOf("angle" to 90, "color1" to "#FF0000", "color2" to "#0000FF"))
                else mapOf("id" to "i1", "order" to 0, "image" to mapOf("sizes" to listOf(mapOf("url" to "${server.url}media/i1.png", "width" to 8, "height" to 8))))
                server.model(RenleVoCatalogue::class, mapOf("sets" to listOf(mapOf("id" to "answers", "name" to "answers", "backgrounds" to listOf(background)))))
            }
        }

        @AfterClass @JvmStatic
        fun stop() = server.close()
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

    /** The camera is not allowed; the gallery button's picker answers with a picture file, which is previewed. */
    private fun pickFromGallery(activity: FragmentActivity, name: String) {
        val picture = File(activity.cacheDir, name)
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        JobRun.click(activity, R.id.btn_pick_from_gallery)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("the picture is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as GLImageView).bitmap != null }
    }

    @Test
    fun pickedPictureIsUploadedAndPostedAsTheAnswer() {
        server.save("users", mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme", "state" to "active"))
        val activity = JobRun.launchSignedIn()

        JobRun.navigator(activity).showAnswerQuestion("q1")
        waitFor("no answer capture") { JobRun.current(activity) is MediaQuestionAnswerCaptureFragment }

        pickFromGallery(activity, "answer.png")

        // On to the send step, then its finish button.
        JobRun.click(activity, R.id.btn_send_question)
        JobRun.click(activity, R.id.btn_finish)
        waitFor("the answer does not reach the server") { ScheduledWork.run(); server.records("answers").any { it["question_id"] == "q1" } }
        val answer = server.records("answers").single { it["question_id"] == "q1" }
        // The photo id that the upload host gave the picked picture (named by its size).
        assertEquals(answer.toString(), true, answer["answer_photo_id"].toString().matches(Regex("photo-[1-9][0-9]*")))
    }

    /** Job J12's reaction: the reactions list's React button opens the reaction capture; a picked picture is posted as a reaction to the answer. */
    @Test
    fun reactionFromTheReactionsListIsPostedForItsAnswer() {
        server.save("users", mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme", "state" to "active"))
        val activity = JobRun.launchSignedIn()
        JobRun.navigator(activity).openParentAnswer(ParentAnswer("a1", "u2", "annlee", null, 0, MediaType2.PHOTO, false,
            FollowState.FOLLOWING, false, QuestionState.ACTIVE, null, null))
        waitFor("no reactions list") { JobRun.current(activity) is ReactionsListFragment }
        JobRun.click(activity, R.id.btn_react)
        waitFor("no reaction capture") { JobRun.current(activity) is ReactionCaptureFragment }

        val picture = File(activity.cacheDir, "reaction.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        JobRun.click(activity, R.id.btn_pick_from_gallery)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("the picture is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as GLImageView).bitmap != null }

        JobRun.click(activity, R.id.btn_send_question)
        JobRun.click(activity, R.id.btn_finish)
        waitFor("the reaction does not reach the server") { ScheduledWork.run(); server.records("reactions").isNotEmpty() }
        val reaction = server.records("reactions").single()
        assertEquals(reaction.toString(), "a1", reaction["reaction_to_answer_id"])
        assertTrue(reaction.toString(), reaction["answer_photo_id"].toString().matches(Regex("photo-[1-9][0-9]*")))
    }
}
