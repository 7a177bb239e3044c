/*
 * Carries a match event from sender to listener. createIntent stores a user id, an optional avatar
 * URL and an inbound flag under fixed keys. onReceive reads the same keys back and calls the
 * listener, which it holds by a strong reference.
 */
package cool.app.receiver

import android.content.Context
import android.content.Intent
import app.broadcast.LocalActionReceiver

internal class BffMatchReceiver(private val listener: Listener) : LocalActionReceiver() {
    override val action: String = "bff_match"


    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == action) {
            val userId = intent.getStringExtra("user_id")
            val avatarUrl = intent.getStringExtra("avatar_url")
            val isInbound = intent.getBooleanExtra("is_inbound", false)
            // The event is dropped when the id is missing, empty or only whitespace. A missing
            // avatar stays null, and a missing flag reads as false.
            if (!userId.isNullOrBlank()) {
                listener.onBffMatch(userId, avatarUrl, isInbound)
            }
        }
    }

    interface Listener {
        fun onBffMatch(userId: String, avatarUrl: String?, isInbound: Boolean)
    }

    companion object {
        /**
         * For example, createIntent("u1") stores a null avatar and false, so the listener later
         * gets ("u1", null, false).
         */
        fun createIntent(userId: String, avatarUrl: String? = null, isInbound: Boolean = false): Intent {
            return Intent("bff_match").apply {
                putExtra("user_id", userId)
                putExtra("avatar_url", avatarUrl)
                putExtra("is_inbound", isInbound)
            }
        }
    }
}
