package cool.f3.start

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.question.direct.AskQuestionDirectFragment
import cool.main.ui.MainActivity2
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The launcher with a stored session, then the question screen that a user's profile opens.
 */
internal fun openQuestionScreen(context: Context): FragmentActivity {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "me-1").putString("alert.state.complete_profile", "seen").commit()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activity = Robolectric.buildActivity(
        Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // What a profile's ask button calls (the profile screen itself needs fonts that are not in yet).
    (activity as MainActivity2).navigationController.openAskQuestion("u1", "Profile")
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * Job J13: the question screen to a user (as the profile's ask button opens it): an empty question is not
 * sent, a typed one reaches the server with its text, its askee and the anonymity choice.
 */
@RunWith(RobolectricTestRunner::class)
class AskQuestionTest {
    companion object {
        // Started before the application reads the server settings, as EmailLogInTest does.
        private val server = MockWebServer()
        private val questions = LinkedBlockingQueue<RecordedRequest>()
        private var answerCode = 200

        @BeforeClass @JvmStatic
        fun start() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.method == "POST" && request.path == "/v2/me/questions") {
                        questions.add(request)
                        MockResponse().setResponseCode(answerCode).setBody("{\"result\":1}").setHeader("Content-Type", "application/json")
                    } else MockResponse().setResponseCode(404)
            }
            server.start()
            System.setProperty("f3.api.baseUrl", server.url("/").toString())
            System.setProperty("f3.upload.baseUrl", server.url("/").toString())
        }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private fun openQuestionScreen(): android.view.View = (openQuestionScreen(ApplicationProvider.getApplicationContext())
        .supportFragmentManager.findFragmentById(R.id.fragment_container) as AskQuestionDirectFragment).requireView()

    @Before
    fun reset() {
        questions.clear()
        answerCode = 200
    }

    @Test
    fun askButtonSendsTypedQuestionToTheUser() {
        val view = openQuestionScreen()
        view.requireViewById<android.view.View>(R.id.btn_ask_question).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("an empty question was sent", null, questions.poll(500, TimeUnit.MILLISECONDS))

        view.requireViewById<EditText>(R.id.edit_text_question).setText("What makes you laugh?")
        view.requireViewById<android.view.View>(R.id.btn_ask_question).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val body = URLDecoder.decode(questions.poll(10, TimeUnit.SECONDS)!!.body.readUtf8(), "UTF-8")
        assertTrue(body, body.contains("text=What makes you laugh?"))
        assertTrue(body, body.contains("is_anonymous=true"))
        assertTrue(body, body.contains("ids=u1"))
    }

    @Test
    fun refusedQuestionCanBeSentAgain() {
        answerCode = 500
        val view = openQuestionScreen()
        view.requireViewById<EditText>(R.id.edit_text_question).setText("Tea or coffee?")
        val send = view.requireViewById<android.view.View>(R.id.btn_ask_question)
        send.performClick()
        assertFalse(send.isEnabled)
        questions.poll(10, TimeUnit.SECONDS)!!
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (send.isEnabled) break
            Thread.sleep(100)
        }
        assertTrue("the send button stays off after the server refused", send.isEnabled)
    }
}
