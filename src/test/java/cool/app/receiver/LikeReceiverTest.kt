/*
 * Registers a LikeReceiver on the app's LocalBroadcastManager and sends two intents built by
 * createIntent. One is for answer a1 and the other has an answer id of a single space. Only the
 * first may reach the listener, carrying its answer id and liked flag in the extras.
 */
package cool.app.receiver

import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikeReceiverTest {

    @Test
    fun relaysALikeSentInProcessAndDropsOneWithoutAnswerId() {
        val manager = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        val likes = mutableListOf<Bundle>()
        LikeReceiver(object : LikeReceiver.Listener {
            override fun onLike(extras: Bundle) {
                likes += extras
            }
        }).register(manager)

        // sendBroadcastSync delivers to receivers before it returns, so the list can be checked
        // straight after.
        manager.sendBroadcastSync(LikeReceiver.createIntent("a1", true))
        manager.sendBroadcastSync(LikeReceiver.createIntent(" ", true))

        assertEquals(1, likes.size)
        assertEquals("a1", likes[0].getString("extra_answer_id"))
        assertTrue(likes[0].getBoolean("extra_liked"))
    }
}
