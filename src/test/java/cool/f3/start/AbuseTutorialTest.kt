/*
 * Shares one server object across the class through a class rule, saves the signed-in user to it,
 * and launches the activity with JobRun.launchSignedIn. The tutorial fragment is put into the
 * fragment container on the back stack. The test invokes the first clickable span in the
 * private-account text and expects SettingsFragment to be current. It then pops back, sets the
 * fragment's alert flag to true, taps OK and waits for the tutorial to leave, when the flag must
 * read false. Fragment transactions are committed asynchronously, so JobRun.idle runs after each
 * step whose effect is checked next.
 */
package cool.f3.start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cool.app.InMemory
import cool.app.R
import cool.f3.ui.feed.AbuseTutorialFragment
import cool.f3.ui.settings.SettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The abuse tutorial (registered with the main activity's injectors, opened by no route of this version, so through
 * the fragment manager): its texts link to the settings, which the link opens; OK closes it and frees the alert slot.
 */
@RunWith(RobolectricTestRunner::class)
class AbuseTutorialTest {

    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        /**
         * A getter, so each use asks the rule for its server at that moment.
         */
        private val server get() = standIn.server()
    }

    @Test
    fun linkOpensTheSettingsAndOkClosesTheTutorial() {
        // Saved before launch, so the user record exists when the signed-in activity starts.
        server.save("users", mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to "meme",
            "state" to "active", "private_account" to false, "verified" to false, "featured" to false))
        val activity = JobRun.launchSignedIn()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AbuseTutorialFragment()).addToBackStack(null).commit()
        JobRun.idle()
        val tutorial = JobRun.current(activity) as AbuseTutorialFragment
        // The holder is kept now so the flag can still be set and read after the fragment is gone.
        val alertSlot: InMemory<AtomicBoolean> = tutorial.alertIsShownState

        val settingsWord = activity.getString(R.string.you_can_turn_off_the_anonymous_questions_in_your_profile_settings)
        val privateText = tutorial.requireView().findViewById<TextView>(R.id.text_you_can_turn_private)!!
        assertTrue(JobRun.shows(privateText, settingsWord))
        (privateText.text as Spanned).getSpans(0, privateText.text.length, ClickableSpan::class.java)[0].onClick(privateText)
        JobRun.idle()
        assertTrue(JobRun.current(activity) is SettingsFragment)

        activity.supportFragmentManager.popBackStack()
        JobRun.idle()
        // Setting true just before OK means the false read afterwards can only come from the
        // close.
        alertSlot.get().set(true)
        JobRun.click(activity, R.id.btn_ok)
        // Closing may not be finished when the click returns, so the condition is checked until it
        // holds.
        JobRun.waitFor("the tutorial did not close") { JobRun.current(activity) !is AbuseTutorialFragment }
        assertFalse(alertSlot.get().get())
    }
}
