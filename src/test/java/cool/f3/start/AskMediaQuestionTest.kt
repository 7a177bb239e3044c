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
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.standin.StandInServer
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragment
import cool.question.QuestionProto
import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Job J14 from the launcher, signed in at the stand-in server: the question screen's camera choice opens the
 * photo-question capture; a picture picked from the gallery is previewed and sent: the pending question is
 * stored, its photo uploaded (UploadService) and the question posted with the photo's id (QuestionService).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScheduledWork::class])
class AskMediaQuestionTest {

    companion object {
        private lateinit var server: StandInServer
        private val photos = MockWebServer()

        @BeforeClass @JvmStatic
        fun start() {
            server = Start.standIn()
            server.route("POST /v1/me/questions/photos") { call ->
                server.model(NewQuestionPhoto::class, mapOf("id" to "photo-${call.body.size}"))
            }
            server.route("POST /v2/me/questions") { call -> server.save("questions", call.params); server.model(NewQuestionResult::class) }
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.close()
            photos.shutdown()
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(what, condition())
    }

    /** The launcher, signed in with an account made at the stand-in server. */
    private fun launchSignedIn(email: String): FragmentActivity {
        val auth = OkHttpClient().newCall(Request.Builder().url(server.url + "v1/users/email")
            .post(FormBody.Builder().add("email", email).add("password", "secret-1").build()).build())
            .execute().use { server.mapper.readTree(it.body!!.string()) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", auth["auth_token"].asText())
            .putString("user_id", auth["user_id"].asText()).putString("alert.state.complete_profile", "seen").commit()
        return Start.launcher()
    }

    @Test
    fun pickedPictureIsUploadedAndAskedOfTheUser() {
        val activity = launchSignedIn("ann@mail.example")

        // A profile's ask button, then the camera choice of the question screen.
        JobRun.navigator(activity).openAskQuestion("u1", "Profile")
        JobRun.idle()
        JobRun.click(activity, R.id.container_type_camera)
        JobRun.waitFor("no capture screen") { JobRun.current(activity) is MediaQuestionCaptureFragment }

        // The camera is not allowed; the gallery button's picker answers with a picture file.
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        JobRun.click(activity, R.id.btn_pick_from_gallery)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The preview loads the picture with Picasso, whose results come in batches after a delay: time runs on.
        waitFor("the picture is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as GLImageView).bitmap != null }

        JobRun.click(activity, R.id.btn_send_question)
        waitFor("the capture screen stays open") { JobRun.current(activity) !is MediaQuestionCaptureFragment }
        ScheduledWork.run()
        val question = server.records("questions").single { it["ids"] == "u1" }
        // The photo id that the upload host gave the picked picture (named by its size).
        assertTrue(question.toString(), question["question_photo_id"].toString().matches(Regex("photo-[1-9][0-9]*")))
    }

    /** Forwarding a photo question (as an answer's forward button does): its photo is fetched, previewed, and asked around. */
    @Test
    fun forwardedPhotoQuestionIsAskedAround() {
        // (The photo server answers every fetch: the capture fetches the photo again when it is shown again.)
        val bytes = okio.Buffer().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        photos.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(bytes.clone())
        }
        run {
            val activity = launchSignedIn("bob@mail.example")
            val question = QuestionProto.BasicQuestion.newBuilder().setId("q1").setText("").setPhoto(QuestionProto.QuestionPhoto.newBuilder()
                .addSizes(QuestionProto.QuestionPhotoSize.newBuilder().setWidth(8).setHeight(8).setUrl(photos.url("/q1.png").toString()).build()).build()).build()
            JobRun.navigator(activity).openForwardMediaQuestion(question, false)
            waitFor("the forwarded photo is not previewed") { (JobRun.view(activity, R.id.gl_image_surface_view) as? GLImageView)?.bitmap != null }

            JobRun.click(activity, R.id.btn_send_question)
            waitFor("the askees screen does not open") { JobRun.current(activity) is AskQuestionAddAskeesFragment }
            JobRun.click(activity, R.id.btn_ask_question)
            waitFor("the askees screen stays open") { JobRun.current(activity) !is AskQuestionAddAskeesFragment }
            ScheduledWork.run()
            assertTrue(server.records("questions").toString(),
                server.records("questions").any { it["question_photo_id"].toString().matches(Regex("photo-[1-9][0-9]*")) && it["ids"] != "u1" })
            // Back on the capture screen, its photo comes again before the test ends.
            waitFor("the capture screen does not settle") {
                (JobRun.current(activity) as? ForwardMediaQuestionCaptureFragment)?.let { (JobRun.view(activity, R.id.gl_image_surface_view) as? GLImageView)?.bitmap != null } ?: true }
        }
    }
}
