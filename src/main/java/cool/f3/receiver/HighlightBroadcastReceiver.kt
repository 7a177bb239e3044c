/*
 * Signals a highlight change for an answer: createIntent stores the answer id and flag. onReceive
 * passes the whole extras bundle to the listener, which reads those keys itself.
 */
package cool.f3.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cool.f3.ui.common.receivers.ABroadcastReceiver

class HighlightBroadcastReceiver(
        private val listener: Listener
) : ABroadcastReceiver() {

    companion object {
        fun createIntent(answerId: String, highlight: Boolean): Intent {
            return Intent(ACTION).apply {
                putExtra(EXTRA_ANSWER_ID, answerId)
                putExtra(EXTRA_HIGHLIGHT, highlight)
            }
        }

        private const val EXTRA_ANSWER_ID = "extra_answer_id"
        private const val EXTRA_HIGHLIGHT = "extra_highlight"
        private const val ACTION = "action_highlight"
    }

    override val action: String
        get() = ACTION

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == ACTION) {
            val answerId = intent.getStringExtra(EXTRA_ANSWER_ID)

            // Only an intent with a non-blank answer id reaches the listener. The highlight flag
            // is not checked here, so an intent without it still passes through.
            if (answerId != null && !answerId.isBlank()) {
                intent.extras?.let { extras ->
                    listener.onHighlight(extras)
                }
            }
        }
    }

    interface Listener {
        fun onHighlight(extras: Bundle)
    }
}
