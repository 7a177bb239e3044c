/*
 * Base holder for question rows in the feed. bind() shows the question text as HTML, then sets the
 * circular timer from the creation and expiry times. Within the last hour the timer turns red and
 * shows the remaining minutes; otherwise it is green with the count hidden. Row taps and the
 * optional options button go to a Listener given at construction, which subclasses reach through
 * getListener().
 */
package cool.f3.ui.feed.adapter.questions;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cool.f3.R;
import cool.f3.db.pojo.Question;
import cool.f3.ui.common.recycler.BaseRecyclerViewHolder;
import cool.f3.ui.widget.CircleTimerView;
import cool.f3.utils.HtmlUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

public abstract class AQuestionViewHolder extends BaseRecyclerViewHolder<Question> implements View.OnClickListener {
    private final Listener listener;

    @BindView(R.id.text_question)
    public TextView questionText;

    @BindView(R.id.circle_timer)
    public CircleTimerView circleTimer;

    @BindView(R.id.text_minutes_left)
    public TextView minutesLeftText;

    public AQuestionViewHolder(View view, Listener listener) {
        super(view);

        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(Question question) {
        super.bind(question);

        // The text view is optional in the binding, so layouts without it leave this field null.
        if (questionText != null) {
            questionText.setText(HtmlUtils.fromHtml(question.getText()));
        }

        // With 90 minutes left the count is hidden and the stroke is green; with 12 minutes left
        // it shows ":12" in red.
        long minutesLeft = minutesLeft(question.getExpireTime());
        if (minutesLeft <= 60) {
            // Expired questions give a negative count, which is clamped so the label reads ":0".
            minutesLeftText.setText(String.format(":%d", Math.max(minutesLeft, 0L)));

            minutesLeftText.setVisibility(View.VISIBLE);
            circleTimer.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.ultra_red));
        } else {
            minutesLeftText.setVisibility(View.GONE);
            circleTimer.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.ultra_green));
        }

        circleTimer.setProgress(remainingPercent(question.getCreateTime(), question.getExpireTime()));
    }

    /**
     * Calculates how much percent of the question duration is left
     *
     * @param startDate question creation date
     * @param endDate question end date
     * @return the percentage of the remaining time of the duration
     */
    private int remainingPercent(long startDate, long endDate) {
        // Example: created at 0, expiring at 3,600,000 ms, now 2,700,000 ms gives 900,000 /
        // 3,600,000 × 100 = 25. Past expiry the result goes negative.
        return (int) (((float) (endDate - System.currentTimeMillis()) / (endDate - startDate)) * 100);
    }

    private long minutesLeft(long questionExpiresAtUtc) {
        // Both times use the same default zone, so the difference is the true elapsed time;
        // MINUTES.between counts whole minutes and drops the remainder, so 59.5 minutes gives 59.
        ZonedDateTime currentTimeUtc = ZonedDateTime.now();
        ZonedDateTime questionExpiresAtZoned = ZonedDateTime.ofInstant(Instant.ofEpochMilli(questionExpiresAtUtc), ZoneId.systemDefault());
        return org.threeten.bp.temporal.ChronoUnit.MINUTES.between(currentTimeUtc, questionExpiresAtZoned);
    }

    @Override
    public void onClick(View v) {
        // Needs a bound item; this handler fires only where a subclass registers the holder as the
        // click listener.
        listener.onItemClick(getItem());
    }

    protected final Listener getListener() {
        return this.listener;
    }

    /**
     * Click to show question options
     */
    @Optional
    @OnClick(R.id.btn_options)
    public final void onOptionsClick() {
        // Fires only for layouts that contain the options button, since that binding is optional.
        listener.onQuestionOptionsClick(getItem());
    }

    public interface Listener {
        void onUserAvatarClick(String userName);

        void onItemClick(Question question);

        void onQuestionOptionsClick(Question question);
    }
}
