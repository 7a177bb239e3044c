/*
 * Base holder for chat messages. It formats the message timestamp into both the header date and
 * the per-message date text, and subclasses add their own views and call super.bind first.
 */
package cool.f3.ui.chat.messages.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.ui.common.recycler.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

public abstract class AMessageViewHolder extends BaseViewHolder<ChatMessage> {
    /**
     * Locale-aware patterns: month, day, hour and minute for older messages, and hour and minute
     * only for today's. Both are built once from the default locale when the class loads and are
     * shared by every holder.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMdHHmm"),
            Locale.getDefault()
    );

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "HHmm"),
            Locale.getDefault()
    );

    private final Resources resources;

    @BindView(R.id.text_header_date) public TextView dateHeaderText;
    @BindView(R.id.text_date) public TextView dateText;

    public AMessageViewHolder(View view) {
        super(view);
        this.resources = view.getResources();
    }

    @Override
    public void bind(ChatMessage t) {
        super.bind(t);

        // Messages from today show only the time, older ones the date as well
        LocalDate todayDate = LocalDate.now();
        SimpleDateFormat format = AMessageViewHolder.dateTimeFormat;
        // Today is judged by comparing calendar dates in the device's default time zone, so a
        // message from 23:59 yesterday still shows its date.
        if (ZonedDateTime.ofInstant(Instant.ofEpochMilli(t.getTimestamp()), ZoneId.systemDefault()).toLocalDate().equals(todayDate)) {
            format = AMessageViewHolder.timeFormat;
        }

        String dateString = format.format(new Date(t.getTimestamp()));
        this.dateHeaderText.setText(dateString);
        this.dateText.setText(dateString);
    }

    public TextView getDateHeaderText() {
        return dateHeaderText;
    }

    public TextView getDateText() {
        return dateText;
    }
}
