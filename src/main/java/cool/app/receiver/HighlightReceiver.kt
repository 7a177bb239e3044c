/*
 * Carries a highlight change for one answer. createIntent stores the answer id and a boolean flag,
 * and onReceive passes the intent's whole extras Bundle to the listener, which reads both keys
 * itself.
 */
package cool.app.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.broadcast.LocalActionReceiver

internal class HighlightReceiver(private val listener: Listener) : LocalActionReceiver() {

    override val action = "action_highlight"




    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) {
            val answerId = intent.getStringExtra("extra_answer_id")

            // Only the id is checked here and the flag is never read. The Bundle is non-null
            // whenever the id is, so the let block then always runs.
            if (!answerId.isNullOrBlank()) {
                intent.extras?.let { listener.onHighlight(it) }
            }
        }
    }


    internal interface Listener {
        fun onHighlight(extras: Bundle)
    }


    companion object {
        fun createIntent(answerId: String, highlight: Boolean): Intent {
            return Intent("action_highlight").apply {
                putExtra("extra_answer_id", answerId)
                putExtra("extra_highlight", highlight)
            }
        }
    }

}
