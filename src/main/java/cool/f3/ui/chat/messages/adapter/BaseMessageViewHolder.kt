/*
 * Base holder for chat message rows. On bind it turns the message's creation time (epoch
 * milliseconds) into a date in the device's zone and writes the same text into two date views that
 * subclasses supply. Messages from today show only an hour-minute time, and older ones also show
 * month and day, both in the locale's best pattern.
 */
package cool.f3.ui.chat.messages.adapter

import android.text.BidiFormatter
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import cool.app.db.pojo.ChatMessageFull
import cool.f3.ui.common.recycler.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

abstract class BaseMessageViewHolder(view: View) : ItemViewHolder<ChatMessageFull>(view) {
    companion object {
        /**
         * Lives in the companion object, so all holders share it. The pattern is resolved once
         * from the default locale when the class first loads, and a later locale change is not
         * picked up.
         */
        private val dateTimeFormat = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMdHHmm"),
            Locale.getDefault()
        )
        private val timeFormat = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "HHmm"),
            Locale.getDefault()
        )
    }

    private val resources = view.resources

    protected val bidiFormatter: BidiFormatter by lazy { BidiFormatter.getInstance() }

    abstract val headerDateView: TextView
    protected abstract val dateView: TextView

    override fun bind(t: ChatMessageFull) {
        super.bind(t)

        // Compares calendar dates, not elapsed time. A message sent yesterday at 23:50 and bound
        // at 00:05 shows month and day too.
        val date = LocalDate.now()
        val messageDate = with(LocalDateTime.ofInstant(Instant.ofEpochMilli(t.createTime), ZoneId.systemDefault())) {
            this.toLocalDate()
        }

        // Messages from today show only the time, older ones the date as well
        val dateText = if (messageDate == date) {
            timeFormat.format(Date(t.createTime))
        } else {
            dateTimeFormat.format(Date(t.createTime))
        }

        headerDateView.text = dateText
        dateView.text = dateText
    }
}
