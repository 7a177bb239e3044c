package cool.f3.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.app.ui.capture.MediaQuestionCaptureFragment
import cool.f3.ui.capture.controllers.preview.image.GLImageView
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.standin.StandInServer
import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer()
            server.route("POST /v1/me/questions/photos") { call ->
                server.model(NewQuestionPhoto::class, mapOf("id" to "photo-${call.body.size}"))
            }
            server.route("POST /v2/me/questions") { call -> server.save("questions", call.params); server.model(NewQuestionResult::class) }
            System.setProperty("f3.api.baseUrl", server.url)
            System.setProperty("f3.upload.baseUrl", server.url)
        }

        @AfterClass @JvmStatic
        fun stop() = server.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(what, condition())
    }

    @Test
    fun pickedPictureIsUploadedAndAskedOfTheUser() {
        val auth = OkHttpClient().newCall(Request.Builder().url(server.url + "v1/users/email")
            .post(FormBody.Builder().add("email", "ann@mail.example").add("password", "secret-1").build()).build())
            .execute().use { server.mapper.readTree(it.body!!.string()) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", auth["auth_token"].asText())
            .putString("user_id", auth["user_id"].asText()).putString("alert.state.complete_profile", "seen").commit()
        val activity = Start.launcher()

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
        val question = server.records("questions").single()
        assertEquals("u1", question["ids"])
        // The photo id that the upload host gave the picked picture (named by its size).
        assertTrue(question.toString(), question["question_photo_id"].toString().matches(Regex("photo-[1-9][0-9]*")))
    }
}
