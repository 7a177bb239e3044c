package cool.f3.start

import android.content.Context
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cool.app.ErrorCode
import cool.app.R
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.question.direct.AskQuestionDirectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/**
 * From the launcher, signed in at the stand-in server: the question screen to a user (as the profile's ask
 * button opens it): an empty question is not sent, a typed one lands in the user's questions with its text and the
 * anonymity choice; one about an answer's topic carries the topic; a refused one can be sent again.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refusal, once routed, stays: it comes last
class AskQuestionTest {
    companion object {
        // Started before the application reads the server settings.
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    /** The question screen that [open] opens from the launcher, signed in as [asker], a user of the stand-in. */
    private fun openQuestionScreen(asker: String, open: (MainNavigator) -> Unit): FragmentActivity {
        val me = Start.user(server, "$asker@mail.example", asker, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", me["auth_token"].asText())
            .putString("user_id", me["user_id"].asText()).putString("alert.state.complete_profile", "seen").commit()
        val activity = Start.launcher()
        open(JobRun.navigator(activity))
        JobRun.idle()
        assertTrue(JobRun.current(activity) is AskQuestionDirectFragment)
        return activity
    }

    /** The question screen to [askee], as a profile's ask button opens it. */
    private fun openQuestionScreen(asker: String, askee: String) = openQuestionScreen(asker) { it.openAskQuestion(askee, "Profile") }

    @Test
    fun askButtonSendsTypedQuestionToTheUser() {
        val askee = Start.user(server, "dan@mail.example", "dan", null)["user_id"].asText()
        val activity = openQuestionScreen("eve", askee)
        val asked = { server.records("questions").filter { it["to"] == askee } }

        assertFalse("an empty question can be sent", JobRun.view(activity, R.id.btn_ask_question).isEnabled)

        (JobRun.view(activity, R.id.edit_text_question) as EditText).setText("What makes you laugh?")
        JobRun.click(activity, R.id.btn_ask_question)
        JobRun.waitFor("the question did not reach the server") { asked().isNotEmpty() }
        val question = asked().single()
        assertEquals("What makes you laugh?", question["text"])
        // Anonymous by default: the question carries no asker.
        assertEquals("true", question["is_anonymous"])
        assertFalse(question.toString(), question.containsKey("profile"))
    }

    /** Asking an answer's author about its topic, as a feed's ask button does: the question carries the topic. */
    @Test
    fun questionAboutATopicCarriesIt() {
        val askee = Start.user(server, "hex@mail.example", "hex", null)["user_id"].asText()
        val activity = openQuestionScreen("ida") { it.openDirectQuestion(askee, "topic-1", "Your best day?", source = "Feed") }
        (JobRun.view(activity, R.id.edit_text_question) as EditText).setText("Which was yours?")
        JobRun.click(activity, R.id.btn_ask_question)
        JobRun.waitFor("the question did not reach the server") { server.records("questions").any { it["to"] == askee } }
        assertEquals(mapOf("id" to "topic-1"), server.records("questions").single { it["to"] == askee }["topic"])
    }

    @Test
    fun refusedQuestionCanBeSentAgain() {
        val askee = Start.user(server, "fay@mail.example", "fay", null)["user_id"].asText()
        // The server refuses every question from here on.
        server.route("POST /v2/me/questions") { Thread.sleep(500); server.error(500, ErrorCode.CREATE_QUESTION_DISABLED) }
        val activity = openQuestionScreen("gus", askee)
        (JobRun.view(activity, R.id.edit_text_question) as EditText).setText("Tea or coffee?")
        val send = JobRun.view(activity, R.id.btn_ask_question)
        JobRun.tap(send)
        assertFalse(send.isEnabled)
        JobRun.waitFor("the send button stays off after the server refused") { send.isEnabled }
        assertEquals(emptyList<Any>(), server.records("questions").filter { it["to"] == askee })
    }
}
