/*
 * Marks a row holder that exposes a text view for seen status.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView

interface SeenStatusView {
    val seenText: TextView
}
