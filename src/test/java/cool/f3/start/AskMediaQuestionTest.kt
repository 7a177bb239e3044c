package cool.f3.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.app.ui.capture.ForwardMediaQuestionCaptureFragment
import cool.app.ui.capture.MediaQuestionCaptureFragment
import cool.f3.ui.capture.controllers.preview.image.GLImageView
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragment
import cool.question.QuestionProto
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * From the launcher, signed in at the stand-in server: the question screen's camera choice opens the
 * photo-question capture; a picture picked from the gallery is previewed and sent: the pending question is
 * stored, its photo uploaded (UploadService) and the question posted with the photo's id (QuestionService): it
 * lands in the askee's questions with the uploaded photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class])
class AskMediaQuestionTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(what, condition())
    }

    /** A user made at the stand-in server, whose session the program then holds. */
    private fun signIn(name: String): JsonNode {
        val auth = Start.user(server, "$name@mail.example", name, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", auth["auth_token"].asText())
            .putString("user_id", auth["user_id"].asText()).putString("alert.state.complete_profile", "seen").commit()
        return auth
    }

    /** A profile's ask button, then the question screen's camera choice: the photo-question capture to [askee]. */
    private fun openCapture(activity: FragmentActivity, askee: String) {
        JobRun.navigator(activity).openAskQuestion(askee, "Profile")
        JobRun.idle()
        tap(activity, R.id.container_type_camera)
        JobRun.waitFor("no capture screen") { JobRun.current(activity) is MediaQuestionCaptureFragment }
    }

    /** The camera is not allowed; the gallery button's picker answers with a picture file, which is previewed. */
    private fun pickPicture(activity: FragmentActivity) {
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        tap(activity, R.id.btn_pick_from_gallery)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The preview loads the picture with Picasso, whose results come in batches after a delay: time runs on.
        waitFor("the picture is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as GLImageView).bitmap != null }
    }

    private fun tap(activity: FragmentActivity, id: Int) = JobRun.tap(JobRun.view(activity, id))

    /** Sends the previewed question; the one question that [askee] then has carries a photo that [asker] uploaded. */
    private fun sendAndCheck(activity: FragmentActivity, askee: String) {
        tap(activity, R.id.btn_send_question)
        waitFor("the capture screen stays open") { JobRun.current(activity) !is MediaQuestionCaptureFragment }
        ScheduledWork.run()
        val question = server.records("questions").single { it["to"] == askee }
        assertUploaded(question)
    }

    /** The question's photo is a picture that its asker uploaded (the server read its size). */
    private fun assertUploaded(question: Map<String, Any?>) {
        val photo = server.records("question_photos").single { it["id"] == (question["photo"] as? Map<*, *>)?.get("id") }
        assertEquals(question.toString(), 8, ((photo["photo"] as Map<*, *>)["sizes"] as List<*>).map { (it as Map<*, *>)["width"] }.single())
    }

    @Test
    fun pickedPictureIsUploadedAndAskedOfTheUser() {
        val askee = Start.user(server, "cat@mail.example", "cat", null)["user_id"].asText()
        signIn("ann")
        val activity = Start.launcher()
        openCapture(activity, askee)
        // Before a picture there is no send to tap (a tap rendered an empty capture, whose failure deleted
        // the session's files, among them the picture picked meanwhile, which then was neither previewed nor sent).
        assertFalse("send is offered before a picture", JobRun.view(activity, R.id.btn_send_question).isShown)
        pickPicture(activity)
        sendAndCheck(activity, askee)
    }

    /** Forwarding a photo question (as an answer's forward button does): its photo is fetched, previewed, and asked around. */
    @Test
    fun forwardedPhotoQuestionIsAskedAround() = askForwardedPhotoQuestion(named = false)

    /** With "hide my name" turned off, the photo question goes to a friend who takes no anonymous questions too. */
    @Test
    fun namedPhotoQuestionIsAskedOfWhoRefusesAnonymousOnes() = askForwardedPhotoQuestion(named = true)

    private fun askForwardedPhotoQuestion(named: Boolean) {
        // The question's photo, served by the stand-in (the capture fetches it again when it is shown again).
        server.save("media", mapOf("name" to "q1.png", "bytes" to java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()))
        // Bob follows Dee, who takes photo questions (and anonymous ones unless [named]): she is among his askees.
        val dee = Start.user(server, if (named) "dee2@mail.example" else "dee@mail.example", "dee", null)
        Start.send(server, "PATCH", "v1/me/settings", dee["auth_token"].asText(), FormBody.Builder()
            .add("allow_anonymous_questions", "${!named}").add("allow_photo_video_questions", "true").build())
        val bob = signIn(if (named) "bob2" else "bob")
        Start.send(server, "POST", "v1/me/following/" + dee["user_id"].asText(), bob["auth_token"].asText(), FormBody.Builder().build())
        val activity = Start.launcher()
        val question = QuestionProto.BasicQuestion.newBuilder().setId("q1").setText("").setPhoto(QuestionProto.QuestionPhoto.newBuilder()
            .addSizes(QuestionProto.QuestionPhotoSize.newBuilder().setWidth(8).setHeight(8).setUrl(server.url + "media/q1.png").build()).build()).build()
        JobRun.navigator(activity).openForwardMediaQuestion(question, false)
        waitFor("the forwarded photo is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as? GLImageView)?.bitmap != null }

        // The switch has no size in the run's layout, so it is turned off as its tap would.
        if (named) (JobRun.view(activity, R.id.checkbox_hide_my_name) as android.widget.CompoundButton).isChecked = false
        tap(activity, R.id.btn_send_question)
        waitFor("the askees screen does not open") { JobRun.current(activity) is AskQuestionAddAskeesFragment }
        val rows = JobRun.view(activity, R.id.recycler_view) as RecyclerView
        waitFor("Dee is not among the askees") { rows.children.any { JobRun.shows(it, "dee") } }
        JobRun.tap(rows.children.first { JobRun.shows(it, "dee") })
        tap(activity, R.id.btn_ask_question)
        waitFor("the askees screen stays open") { JobRun.current(activity) !is AskQuestionAddAskeesFragment }
        ScheduledWork.run()
        assertUploaded(server.records("questions").single { it["to"] == dee["user_id"].asText() })
        // Back on the capture screen, its photo comes again before the test ends.
        waitFor("the capture screen does not settle") {
            (JobRun.current(activity) as? ForwardMediaQuestionCaptureFragment)?.let { (JobRun.view(activity, R.id.gl_image_surface_view) as? GLImageView)?.bitmap != null } ?: true }
    }
}
