/*
 * Relays an upload event that carries no data. createIntent builds an intent with the same action
 * string as `action`, so onReceive accepts exactly those intents and calls the listener.
 */
package cool.app.receiver

import android.content.Context
import android.content.Intent
import app.broadcast.LocalActionReceiver
import java.lang.ref.WeakReference

class AnswerUploadedReceiver(listener: Listener) : LocalActionReceiver() {

    override val action = "action_answer_uploaded"


    /**
     * The listener is held weakly, so this receiver never keeps it alive. Once the listener is
     * collected, get() returns null and later broadcasts are dropped without error.
     */
    private val listener = WeakReference(listener)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) {
            this.listener.get()?.onAnswerUploaded()
        }
    }

    interface Listener {
        fun onAnswerUploaded()
    }

    companion object {
        fun createIntent(): Intent =
            Intent("action_answer_uploaded")
    }
}
