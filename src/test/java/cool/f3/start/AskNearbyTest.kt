package cool.f3.start

import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.JsonNode
import cool.app.R
import cool.f3.ui.nearby.ask.AskNearbyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A question asked of the people nearby (what the question screen opens for "ask_nearby"): the people
 * near the user are listed from the server, and the question reaches the one picked.
 */
@RunWith(RobolectricTestRunner::class)
class AskNearbyTest {
    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        /**
         * A getter, not a stored value, so each use reads the rule's current server.
         */
        private val server get() = standIn.server()
    }

    /** Signs up [username] at a location (none: not nearby anyone). */
    private fun user(username: String, lat: Double?, lng: Double?): JsonNode =
        Start.user(server, "$username@mail.example", username, null).also { auth ->
            server.records("users").first { it["id"] == auth.get("user_id").asText() }.putAll(mapOf("lat" to lat, "lng" to lng).filterValues { it != null })
        }

    @Test
    fun questionReachesThePickedPersonNearby() {
        // Bob sits 0.001 degrees north and east of Ann and Cid 0.001 south and west, about 110 m
        // of latitude each way.
        val ann = user("annlee", 52.520, 13.400)
        val bobId = user("bobnear", 52.521, 13.401).get("user_id").asText()
        user("cidclose", 52.519, 13.399)
        // filterValues drops the nulls, so Dana's record gets no "lat" or "lng" key at all.
        user("danaway", null, null)
        // commit() writes at once, so the session is in place before the launcher reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("auth_token", ann.get("auth_token").asText()).putString("user_id", ann.get("user_id").asText())
            .putString("alert.state.complete_profile", "seen").commit()
        val activity: FragmentActivity = Start.launcher()

        JobRun.navigator(activity).openNearbyQuestionText("Best coffee around?", false)
        JobRun.idle()
        assertEquals(AskNearbyFragment::class.java, JobRun.current(activity).javaClass)
        val list = JobRun.view(activity, R.id.recycler_view) as RecyclerView
        JobRun.waitFor("the people nearby show") { JobRun.shows(list, "bobnear") && JobRun.shows(list, "cidclose") }
        // This is checked only after the wait above, so Dana's absence is judged once the list has
        // loaded its rows.
        assertFalse("one with no location is not nearby", JobRun.shows(list, "danaway"))

        // Only attached rows are searched, and first() throws if no row shows "bobnear".
        JobRun.tap((0 until list.childCount).map { list.getChildAt(it) }.first { JobRun.shows(it, "bobnear") })
        JobRun.click(activity, R.id.btn_ask_question)
        JobRun.waitFor("the question reaches him") { server.records("questions").any { it["to"] == bobId && it["text"] == "Best coffee around?" } }
        // There is a single test here, so the class-wide server holds no other question and the
        // count must be exactly 1.
        assertEquals("to him alone", 1, server.records("questions").size)
    }
}
