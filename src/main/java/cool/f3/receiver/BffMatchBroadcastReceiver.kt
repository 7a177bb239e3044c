/*
 * Carries a match event: createIntent packs the user id, an optional avatar URL and an inbound
 * flag under the bff_match action. onReceive unpacks them and calls the listener, which is held
 * strongly for the receiver's lifetime.
 */
package cool.f3.receiver

import android.content.Context
import android.content.Intent
import cool.f3.ui.common.receivers.ABroadcastReceiver

class BffMatchBroadcastReceiver(
        private val listener: Listener
) : ABroadcastReceiver() {

    companion object {
        fun createIntent(
                userId: String,
                avatarUrl: String? = null,
                isInbound: Boolean = false
        ): Intent {
            return Intent(ACTION).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_AVATAR_URL, avatarUrl)
                putExtra(EXTRA_IS_INBOUND, isInbound)
            }
        }

        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_AVATAR_URL = "avatar_url"
        private const val EXTRA_IS_INBOUND = "is_inbound"
        private const val ACTION = "bff_match"
    }

    override val action: String
        get() = ACTION

    /**
     * Broadcasts with a missing or blank user id are dropped. A missing inbound flag reads as
     * false and a missing avatar as null, as does an avatar that was put as null by createIntent.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        if (action == ACTION) {
            val userId = intent.getStringExtra(EXTRA_USER_ID)
            val avatarUrl = intent.getStringExtra(EXTRA_AVATAR_URL)
            val isInbound = intent.getBooleanExtra(EXTRA_IS_INBOUND, false)

            if (userId != null && !userId.isBlank()) {
                listener.onBffMatch(userId, avatarUrl, isInbound)
            }
        }
    }

    interface Listener {
        fun onBffMatch(userId: String, avatarUrl: String?, isInbound: Boolean)
    }
}
