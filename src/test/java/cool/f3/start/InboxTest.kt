/*
 * Four tests, each seeding users and questions or alerts on the server, then launching the app
 * signed in as user-1 through JobRun.launchSignedIn, which stores token-1 and user-1 to match the
 * seeded user. Each test puts the inbox or questions fragment straight into the activity's
 * container with commitNow. It then waits for the list, the empty state, or a change in the
 * server's records. The class rule keeps one server across these tests, so records saved by one
 * test are still there for the next, which is why the empty-state test clears the questions first.
 */
package cool.f3.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.feed.AbuseTutorialFragment
import cool.f3.ui.inbox.InboxFragment
import cool.f3.ui.inbox.questions.QuestionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the launcher, with a stored session: the inbox's questions page (no route of this
 * version opens the inbox, so it is opened through the fragment manager) lists the question that
 * the server holds for the user, with its asker.
 */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    @Test
    fun questionsTheServerHoldsForTheUserAreListed() {
        // Common profile fields are merged with + below; on a shared key the right-hand map's
        // value wins.
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        // The record save returns becomes the question's asker profile, copied into a HashMap so
        // the question holds its own map.
        val ann = server.save("users", profile + mapOf("id" to "u2", "name" to "Ann", "username" to "annlee"))
        // Expiry is 86,400,000 ms (one day) after now, so the question is still live while the
        // test runs.
        server.save("questions", mapOf("id" to "q1", "to" to "user-1", "profile" to HashMap(ann), "text" to "Tea or coffee?",
            "type" to "user", "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L))
        // q2 is addressed to u2, so it must stay out of user-1's list.
        server.save("questions", mapOf("id" to "q2", "to" to "u2", "text" to "Not for me", "type" to "user",
            "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L))

        // A sticky broadcast is delivered to each receiver as it registers, so one registered
        // during the launch below still gets this connectivity change.
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = JobRun.launchSignedIn()
        // commitNow runs the transaction at once, so JobRun.current returns the new fragment
        // straight away.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, QuestionsFragment()).commitNow()

        JobRun.waitFor("the user's question is not listed") {
            // The safe calls give null until the fragment's view and list exist; == true turns
            // that null into false so waitFor keeps polling.
            JobRun.current(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view_questions)?.let { JobRun.shows(it, "Tea or coffee?") } == true
        }
        val list = JobRun.current(activity)!!.view!!.findViewById<RecyclerView>(R.id.recycler_view_questions)
        assertFalse(JobRun.shows(list, "Not for me"))
    }

    @Test
    fun theInboxShowsTheQuestionsPageAndTellsTheServerTheyWereSeen() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))
        val bob = server.save("users", profile + mapOf("id" to "u3", "name" to "Bob", "username" to "bobby"))
        server.save("questions", mapOf("id" to "q3", "to" to "user-1", "profile" to HashMap(bob), "text" to "Cats or dogs?",
            "type" to "user", "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L))

        val activity = JobRun.launchSignedIn()
        // The unseen count is written after launch but before the inbox fragment is created, so
        // the inbox reads 1.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("prefUnseenQuestionsCount", 1).commit()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, InboxFragment()).commitNow()

        JobRun.waitFor("the inbox does not list the user's question") {
            JobRun.current(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view_questions)?.let { JobRun.shows(it, "Cats or dogs?") } == true
        }
        // The server's record for q3 must gain seen = true once the inbox has shown the question.
        JobRun.waitFor("the questions were not marked seen") { server.records("questions").any { it["id"] == "q3" && it["seen"] == true } }
    }

    @Test
    fun anUnseenAbuseTutorialOpensFromTheInboxAndTheServerIsToldItWasSeen() {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))

        val activity = JobRun.launchSignedIn()
        // Marks the abuse tutorial unseen before the inbox fragment is created.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("abuseTutorialAlertState", "unseen").commit()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, InboxFragment()).commitNow()

        // The tutorial replaces the inbox in the activity's fragment container.
        JobRun.waitFor("the abuse tutorial does not open") { JobRun.current(activity) is AbuseTutorialFragment }
        JobRun.waitFor("the server was not told the tutorial was seen") {
            server.records("alerts").any { it["user"] == "user-1" && it["abuse_tutorial"] == "seen" }
        }
    }

    @Test
    fun withNoQuestionsThePageOffersTheProfileLinkInstead() {
        // Earlier tests in this class may have left questions on the shared server, so they are
        // removed first.
        server.records("questions").clear()
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme"))

        val activity = JobRun.launchSignedIn()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, QuestionsFragment()).commitNow()

        JobRun.waitFor("the empty state is not shown") {
            JobRun.current(activity)?.view?.findViewById<View>(R.id.layout_empty_questions)?.visibility == View.VISIBLE
        }
        val page = JobRun.current(activity)!!.view!!
        // With no questions, the list and the get-more button are hidden while the empty layout is
        // shown.
        assertEquals(View.GONE, page.findViewById<View>(R.id.recycler_view_questions)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_get_more_questions)!!.visibility)
    }
}
