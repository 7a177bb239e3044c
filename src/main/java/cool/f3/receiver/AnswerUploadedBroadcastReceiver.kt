/*
 * Forwards the answer-uploaded broadcast that createIntent builds to a listener held only through
 * a weak reference. A registered receiver therefore does not keep the listener alive, and once the
 * listener is collected, broadcasts are silently ignored.
 */
package cool.f3.receiver

import android.content.Context
import android.content.Intent
import cool.f3.ui.common.receivers.ABroadcastReceiver
import java.lang.ref.WeakReference

class AnswerUploadedBroadcastReceiver(
        listener: Listener
) : ABroadcastReceiver() {

    companion object {
        fun createIntent(): Intent {
            return Intent(ACTION)
        }

        private const val ACTION = "action_answer_uploaded"
    }

    private val listenerRef = WeakReference(listener)
    override val action: String
        get() = ACTION

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (action == ACTION) {
            listenerRef.get()?.onAnswerUploaded()
        }
    }

    interface Listener {
        fun onAnswerUploaded()
    }
}
