/*
 * Signals a like change for an answer: createIntent stores the answer id and the liked flag.
 * onReceive passes the whole extras bundle to the listener, which reads those keys itself.
 */
package cool.f3.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cool.f3.ui.common.receivers.ABroadcastReceiver

class LikesBroadcastReceiver(
        private val listener: Listener
) : ABroadcastReceiver() {

    companion object {
        fun createIntent(answerId: String, liked: Boolean): Intent {
            return Intent(ACTION).apply {
                putExtra(EXTRA_ANSWER_ID, answerId)
                putExtra(EXTRA_LIKED, liked)
            }
        }

        private const val EXTRA_ANSWER_ID = "extra_answer_id"
        private const val EXTRA_LIKED = "extra_liked"
        private const val ACTION = "action_like"
    }

    override val action: String
        get() = ACTION

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == ACTION) {
            val answerId = intent.getStringExtra(EXTRA_ANSWER_ID)

            // Intents with a missing or blank answer id are dropped. The liked flag is not checked
            // here, so an intent without it still reaches the listener.
            if (answerId != null && !answerId.isBlank()) {
                intent.extras?.let { extras ->
                    listener.onLike(extras)
                }
            }
        }
    }

    interface Listener {
        fun onLike(extras: Bundle)
    }
}
