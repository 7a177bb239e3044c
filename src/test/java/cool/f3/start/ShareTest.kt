/*
 * Two Robolectric tests check what the share screens hand Android when a share option is tapped:
 * sharing my answer to WhatsApp, and sharing the daily topic through "more". The class rule's
 * server holds the records that the signed-in launch syncs. Each test saves its records first,
 * then launches the activity, shows the dialog fragment directly and taps a row found by its
 * label. The started activity's Intent is then read back from the shadow activity and checked.
 */
package cool.f3.start

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cool.app.R
import cool.f3.ui.answer.cool.AnswerCoolDialogFragment
import cool.f3.ui.topics.ShareTopicFragment
import cool.main.ui.MainActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/**
 * Sharing an answer and the daily topic hands Android a send Intent. Nothing of this version opens the
 * cool-answer dialog or the topic share screen (both registered), so each is shown through the fragment manager.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    /**
     * As a ClassRule, one server serves every test in the class; the getter reads it afresh on
     * each use.
     */
    companion object {
        @ClassRule @JvmField val standIn = StandInRule()
        private val server get() = standIn.server()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The list's shown row for the option with this label. */
    private fun option(list: RecyclerView, label: Int): View? {
        // Only rows the RecyclerView has laid out are children, so an option scrolled out of view
        // is not found and the result is null, just as when no label matches.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> row.findViewById<TextView>(R.id.text_share_option_name)?.text == context.getString(label) }
    }

    /**
     * The stored user and the "userUsername" preference carry the same username, which the
     * asserted share links end up containing. commit() writes the preference synchronously, so it
     * is in place before the launch reads preferences.
     */
    private fun signedIn(username: String): FragmentActivity {
        val profile = mapOf("state" to "active", "private_account" to false, "verified" to false, "featured" to false)
        server.save("users", profile + mapOf("id" to "user-1", "auth_token" to "token-1", "name" to "Me", "username" to username))
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userUsername", username).commit()
        return JobRun.launchSignedIn()
    }

    /** My answer's cool dialog offers WhatsApp; its option hands WhatsApp a send Intent with the answer's link. */
    @Test
    fun answerSharedToWhatsAppCarriesItsLink() {
        // My answer with a photo; I follow myself, so the synced feed holds my answers as the viewer loads them.
        val picture = File(context.cacheDir, "p9.png")
        // The photo's URL must point to a real file, so an 8×8 PNG is written to the cache
        // directory.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = mapOf("id" to "p9", "sizes" to listOf(mapOf("url" to Uri.fromFile(picture).toString(), "width" to 8, "height" to 8)))
        val me = mapOf("id" to "user-1", "username" to "meme", "name" to "Me", "state" to "active")
        // expire_time is a day ahead (86,400,000 ms), so the answer is not past its expiry while
        // the test runs.
        server.save("answers", mapOf("id" to "a9", "type" to "answer", "answer_format" to "photo", "answer_type" to "answer",
            "create_time" to 10L, "expire_time" to System.currentTimeMillis() + 86_400_000L, "answer_state" to "active",
            "photo" to photo, "question_text_color" to "#FFFFFF", "media_background_color" to "#000000",
            "question_background_color" to "#000000", "profile" to HashMap(me),
            "question" to mapOf("id" to "q9", "text" to "Sea or hills?", "type" to "user")))
        server.save("follows", mapOf("follower" to "user-1", "id" to "user-1"))
        // Registering a launchable WhatsApp activity gives the package manager a WhatsApp package
        // to resolve; the test then waits for the dialog to offer WhatsApp.
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(context.packageManager).addIntentFilterForActivity(whatsApp,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // A sticky broadcast is kept, so connectivity receivers registered after this point still
        // receive it.
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = signedIn("meme")
        val db = (activity as MainActivity2).feedFunctions.f3Database
        // The DAO queries run on this single worker thread rather than the test's main thread; the
        // executor is shut down at the end of the test.
        val worker = Executors.newSingleThreadExecutor()
        // The viewer pages through the feeds that the sync lists (getAllOrdered), not the item that the start refreshes.
        JobRun.waitFor("my feed is listed") { worker.submit<Boolean> { db.feedItemDao().getAllOrdered().any { it.id == "user-1" } }.get() }
        JobRun.navigator(activity).openAnswers("user-1")
        JobRun.waitFor("my answer is stored") { worker.submit<Boolean> { db.answerLiveDao().findAnswerEntity("a9") != null }.get() }

        val dialog = AnswerCoolDialogFragment.newInstance("a9")
        dialog.show(activity.supportFragmentManager, "cool")
        JobRun.idle()
        // The title check waits until the dialog has loaded the stored answer and treats it as an
        // answer.
        JobRun.waitFor("the dialog shows my answer as an answer") { dialog.view?.let { JobRun.shows(it, "Share your answer") } == true }
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view_share_options)!!
        JobRun.waitFor("WhatsApp is offered") { option(options, R.string.share_option_whatsapp) != null }
        JobRun.tap(option(options, R.string.share_option_whatsapp))
        // nextStartedActivity takes the first Intent started since launch and removes it from the
        // queue.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        // The link combines the username from signedIn with the answer id: meme and a9 give
        // /u/meme/answers/a9.
        assertEquals("https://app.example/u/meme/answers/a9", share.getStringExtra(Intent.EXTRA_TEXT))
        worker.shutdown()
    }

    /** The topic share screen shows the topic with the share options; "more" hands Android the topic and my link. */
    @Test
    fun topicSharedCarriesItsTextAndMyLink() {
        val activity = signedIn("tomtom")
        val screen = ShareTopicFragment.newInstance("t7", "Cats or dogs?")
        screen.show(activity.supportFragmentManager, "share_topic")
        JobRun.idle()
        val view = screen.requireView()
        assertTrue("the topic shows", JobRun.shows(view, "Cats or dogs?"))
        val options = view.findViewById<RecyclerView>(R.id.recycler_view_share_options)!!
        JobRun.waitFor("the share options show") { option(options, R.string.share_link) != null && option(options, R.string.share_more) != null }

        // "more" starts a chooser whose EXTRA_INTENT wraps the actual send Intent, which is
        // unwrapped and checked next.
        JobRun.tap(option(options, R.string.share_more))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The text is the topic, a space, then my profile link with the topic id as tid: "Cats or
        // dogs?", tomtom and t7 give this string.
        assertEquals("Cats or dogs? https://app.example/u/tomtom?tid=t7", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
