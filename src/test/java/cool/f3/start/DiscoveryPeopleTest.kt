package cool.f3.start

import android.preference.PreferenceManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.discovery.DiscoveryPeopleFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The people the server suggests to discover. No route of this version opens the screen, so the test
 * opens the registered screen through the fragment manager of the launched program.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryPeopleTest {
    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    @Test
    fun discoveredPersonShowsAsTheServerHasHim() {
        val ann = Start.user(server, "ann@mail.example", "annlee", "")
        Start.user(server, "bob@mail.example", "bobstone", "Climbs hills")
        // commit() writes synchronously, so these values are stored before the launcher runs.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("auth_token", ann.get("auth_token").asText()).putString("user_id", ann.get("user_id").asText())
            .putString("alert.state.complete_profile", "seen").commit()
        val activity = Start.launcher()
        // commit() only schedules the transaction; it runs when queued main-thread work is
        // processed.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, DiscoveryPeopleFragment.newInstance(null))
            .addToBackStack(null).commit()
        JobRun.idle()

        // The bio is read only after the username matches, so both assertions see the same loaded
        // row.
        JobRun.waitFor("the server's person shows") { (JobRun.view(activity, R.id.text_username) as TextView).text.toString() == "bobstone" }
        assertEquals("Climbs hills", (JobRun.view(activity, R.id.text_bio) as TextView).text.toString())
    }
}
