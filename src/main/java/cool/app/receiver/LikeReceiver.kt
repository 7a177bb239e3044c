/*
 * Carries a like change for one answer. createIntent stores the answer id and a liked flag, and
 * onReceive hands the full extras Bundle to the listener once the id is present.
 */
package cool.app.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.broadcast.LocalActionReceiver

internal class LikeReceiver(private val listener: Listener) : LocalActionReceiver() {

    override val action = "action_like"




    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) {
            val answerId = intent.getStringExtra("extra_answer_id")

            // The intent is dropped when the id is null, empty or whitespace. "extra_liked" is
            // passed through untouched inside the Bundle.
            if (!answerId.isNullOrBlank()) {
                intent.extras?.let { listener.onLike(it) }
            }
        }
    }


    internal interface Listener {
        fun onLike(extras: Bundle)
    }


    companion object {
        fun createIntent(answerId: String, liked: Boolean): Intent {
            return Intent("action_like").apply {
                putExtra("extra_answer_id", answerId)
                putExtra("extra_liked", liked)
            }
        }
    }
}
