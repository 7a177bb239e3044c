/*
 * Binds a grouped new-answer notification: a message naming one replier plus a count of others, a
 * question-type icon, an avatar and a horizontal list of the answers. Answers arrive as a Cursor
 * through the listener's observeAnswers LiveData and are swapped into the AnswersAdapter. Each
 * cursor emission restarts a scroll watcher that, near the end of the list, asks
 * observeAnswerCount for a further page of up to 100 answers. The loading and allLoaded flags are
 * shared by the cursor observer, the scroll watcher and the count observer; they allow one page
 * request at a time and stop requests once the end is reached. release drops the subscription and
 * both observations, and savedState carries the inner list's scroll position across a rebind.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.util.SparseArrayKt;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.Answer4;
import cool.f3.db.pojo.NotificationItem;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.ui.common.ActionSpan;
import cool.f3.ui.notifications.adapter.answers.AnswersAdapter;
import cool.f3.utils.rx.ErrorConsumer;

import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding4.recyclerview.RxRecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Serves as the AnswersAdapter's item callback, so a tap on an answer card comes back through
 * onItemClick together with this notification's id.
 */
public final class NotificationNewAnswerGroupedViewHolder extends NotificationViewHolder implements AnswersAdapter.AnswerItemCallback {

    private final Picasso picasso;
    private final GroupedAnswerListener listener;

    /**
     * Kept as a field because the scroll watcher reads its visible positions to decide when to
     * request more answers.
     */
    private final LinearLayoutManager layoutManager;
    private final AnswersAdapter adapter;

    @BindView(R.id.text_notification_message)
    public TextView notificationMessageText;

    @BindView(R.id.recycler_view_answers)
    public RecyclerView answersRecyclerView;

    @BindView(R.id.img_question_type)
    public ImageView questionTypeImg;

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;


    // region private fields
    private boolean loading;
    /**
     * Set once the cursor holds as many rows as the notification's answer count, or once a page
     * request reports zero; paging then stops until release resets it. loading, just above, is set
     * when a page is requested and cleared only by a positive count.
     */
    private boolean allLoaded;
    /**
     * Both LiveData fields are kept only so they can be handed back to listener.stopObserving when
     * replaced or released.
     */
    private LiveData<Cursor> cursorLiveData;
    private LiveData<Integer> countLiveData;
    private Disposable disposable;
    /**
     * Inner-list hierarchy state waiting to be applied; it is restored on the next cursor emission
     * and then nulled, so later emissions keep the user's scroll position.
     */
    private SparseArray<Parcelable> savedState;
    //endregion

    public NotificationNewAnswerGroupedViewHolder(@NonNull LayoutInflater inflater, @NonNull View view,
                                                  @NonNull RecyclerView.RecycledViewPool viewPool,
                                                  @NonNull Picasso picasso,
                                                  @NonNull GroupedAnswerListener listener) {
        super(view);

        this.picasso = picasso;
        this.listener = listener;
        // The layout manager is horizontal and not reversed; it is attached only after
        // ButterKnife.bind has filled answersRecyclerView.
        this.layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
        ButterKnife.bind(this, view);
        this.adapter = new AnswersAdapter(inflater, picasso, this);
        // Items come from the pool passed in, so answer views can be reused by every row given the
        // same pool.
        this.getAnswersRecyclerView().setRecycledViewPool(viewPool);
        // Prefetches five answer items when this nested list is first laid out inside the outer
        // list.
        layoutManager.setInitialPrefetchItemCount(5);
        this.getAnswersRecyclerView().setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off so that notifyDataSetChanged after each page load does not
        // cross-fade the visible cards.
        itemAnimator.setSupportsChangeAnimations(false);
        this.getAnswersRecyclerView().setItemAnimator(itemAnimator);
        this.getAnswersRecyclerView().setAdapter(adapter);
        this.getAnswersRecyclerView().setHasFixedSize(true);
    }

    /**
     * getItem throws until an item has been bound, as the catch in bindNotification shows.
     */
    public String getNotificationId() {
        return getItem().getId();
    }

    public RecyclerView getAnswersRecyclerView() {
        return answersRecyclerView;
    }

    public TextView getNotificationMessageText() {
        return notificationMessageText;
    }

    public ImageView getAvatarImg() {
        return avatarImg;
    }

    public ImageView getQuestionTypeImg() {
        return questionTypeImg;
    }

    /**
     * Cancels the scroll watcher, stops both observations and clears both paging flags, so the
     * next bind starts paging fresh. The adapter's cursor and savedState are left as they are.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (cursorLiveData != null) {
            listener.stopObserving(cursorLiveData);
        }
        cursorLiveData = null;
        if (countLiveData != null) {
            listener.stopObserving(countLiveData);
        }
        countLiveData = null;
        loading = false;
        allLoaded = false;
    }

    // Loads the next page of answers once the list is scrolled close to its end
    @SuppressLint("CheckResult")
    private void subscribeToAnswers(String notificationId, String questionId) {
        // This runs again on every cursor emission, so the previous watcher is disposed first.
        if (disposable != null) {
            disposable.dispose();
        }
        // The synthetic zero-offset event runs the check once at subscription time without any
        // scroll. A page is requested only while nothing is pending and the end is not reached,
        // and only when the last visible position is exactly six from the end, clamped at zero:
        // with 20 items that is position 14, with 3 items position 0. The offset is the adapter's
        // current item count, so with 20 loaded rows the request starts at row 20.
        disposable = RxRecyclerView.scrollEvents(getAnswersRecyclerView())
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.DROP)
                .startWithItem(new RecyclerViewScrollEvent(getAnswersRecyclerView(), 0, 0))
                .filter(event -> !loading && !allLoaded)
                .map(event -> layoutManager)
                .filter(manager -> manager.findLastVisibleItemPosition() == Math.max(0, manager.getItemCount() - 1 - 5))
                .map(manager -> adapter.getItemCount())
                .doOnNext(offset -> {
                    // Set before the request, so further scroll events are filtered out until the
                    // count observer clears it.
                    loading = true;
                    loadAnswerCount(notificationId, questionId, offset, 100);
                })
                .subscribe(offset -> {
                    // do nothing
                }, new ErrorConsumer());
    }

    /**
     * The previous count LiveData is unobserved before a new one is created for this offset and
     * limit, so only the latest page request is watched.
     */
    private void loadAnswerCount(String notificationId, String questionId, int offset, int limit) {
        if (countLiveData != null) {
            listener.stopObserving(countLiveData);
        }
        countLiveData = listener.observeAnswerCount(
                notificationId,
                questionId,
                offset,
                limit,
                e -> {
                    // A null count is ignored. Zero sets allLoaded and leaves loading set; only a
                    // positive count clears loading. In every non-null case the adapter is told to
                    // redraw; for example, offset 20 returning 0 blocks further pages until
                    // release.
                    if (e != null) {
                        allLoaded = e == 0;
                        if (e > 0) {
                            loading = false;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void onItemClick(@NonNull Answer4 answer) {
        listener.onWatchAnswer(getItem().getId(), answer);
    }

    @Override
    public void bindNotification(@NonNull NotificationItem t) {
        // getItem throws UninitializedPropertyAccessException before the first bind, and the catch
        // absorbs it. The inner list is emptied and scrolled to its start when a different
        // notification is bound or when no saved state is pending; the same notification with
        // saved state keeps its rows until the new cursor arrives.
        try {
            if (!Objects.equals(getItem().getId(), t.getId()) || savedState == null) {
                adapter.swapCursor(null);
                this.getAnswersRecyclerView().scrollToPosition(0);
            }
        } catch (UninitializedPropertyAccessException ignore) {
            // no item has been bound yet
        }
        super.bindNotification(t);

        // The icon is shown only for the three listed question types; any other type, or null,
        // hides it.
        if (t.getQuestionType() != null && ArraysKt.contains(new String[]{"around", "followers", "interest"}, t.getQuestionType())) {
            getQuestionTypeImg().setVisibility(View.VISIBLE);
            String questionType = t.getQuestionType();
            if (questionType != null) {
                switch (questionType) {
                    case "followers":
                        getQuestionTypeImg().setImageResource(R.drawable.ic_notifications_ask_followers);
                        break;
                    case "interest":
                        getQuestionTypeImg().setImageResource(R.drawable.ic_notifications_ask_interest_group);
                        break;
                    case "around":
                        getQuestionTypeImg().setImageResource(R.drawable.ic_notifications_ask_around);
                        break;
                }
            }
        } else {
            getQuestionTypeImg().setVisibility(View.GONE);
        }

        final UserProfile2 profile = t.getProfile();

        // Without a profile, no answers are observed and the message and avatar keep their
        // previous content.
        if (profile != null) {
            cursorLiveData = listener.observeAnswers(t.getId(), cursor -> {
                if (cursor != null) {
                    // The cursor that swapCursor returns is closed here, as the adapter has been
                    // given the new one.
                    Cursor oldCursor = adapter.swapCursor(cursor);
                    if (oldCursor != null) {
                        oldCursor.close();
                    }
                    int count = cursor.getCount();
                    Integer answerCount = t.getAnswerCount();
                    // If the local rows already equal the notification's answer count, paging is
                    // marked complete before the scroll watcher starts.
                    if (answerCount != null && count == answerCount) {
                        allLoaded = true;
                    }

                    if (savedState != null) {
                        SparseArray<Parcelable> state = this.savedState;
                        // The field is cleared before restoring, so the state is applied only once
                        // and after the adapter has rows to scroll to.
                        this.savedState = null;
                        this.getAnswersRecyclerView().restoreHierarchyState(state);
                    }
                    // Throws NullPointerException when the notification has no question id.
                    subscribeToAnswers(t.getId(), Objects.requireNonNull(t.getQuestionId()));
                }
            });

            String username = formatter.getBidiFormatter().unicodeWrap(profile.getUsername());
            Integer answerCount = t.getAnswerCount();
            // Counts everyone but the named user: an answer count of 5 gives 4 others, and a null
            // count falls back to 1 other.
            int othersCount = (answerCount == null ? 2 : answerCount) - 1;
            String others = itemView.getResources().getQuantityString(
                    R.plurals.x_others_replied,
                    othersCount,
                    othersCount
            );

            Resources res = itemView.getResources();

            String message;
            String questionMediaType = t.getQuestionMediaType();
            // Photo and video questions get a media-specific sentence; any other media type,
            // including null, quotes the bidi-wrapped question text.
            if (Objects.equals(questionMediaType, "photo")) {
                message = res.getString(
                        R.string.x_and_x_others_replied_to_your_photo,
                        username,
                        others
                );
            } else if (Objects.equals(questionMediaType, "video")) {
                message = res.getString(
                        R.string.x_and_x_others_replied_to_your_video,
                        username,
                        others
                );
            } else {
                message = res.getString(
                        R.string.x_and_x_others_have_new_answer_with_question,
                        username,
                        others,
                        formatter.getBidiFormatter().unicodeWrap(t.getQuestionText())
                );
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // Spans go only on the first case-sensitive match of each substring; when the
            // formatted message lacks it, no span is set.
            int start = StringsKt.indexOf(builder, username, 0, false);
            if (start != -1) {
                int end = start + username.length();
                // The username gets the typeface from getTypeface and a span that opens the
                // profile; the others phrase below gets only the typeface.
                builder.setSpan(new CalligraphyTypefaceSpan(getTypeface()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ActionSpan(new ActionSpan.ClickCallback() {
                    @Override
                    public void onClick() {
                        listener.onProfileClick(profile);
                    }
                }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = StringsKt.indexOf(builder, others, 0, false);
            if (start != -1) {
                int end = start + others.length();
                builder.setSpan(new CalligraphyTypefaceSpan(getTypeface()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The time is appended after the spans are set, so it carries no styling.
            builder.append(' ').append(formatTime(t.getCreatedAt()));

            getNotificationMessageText().setText(builder);
            // Needed for taps on the spans in the text to be delivered.
            getNotificationMessageText().setMovementMethod(LinkMovementMethod.getInstance());
            bindAvatar(getAvatarImg(), profile, picasso, listener);
        }
    }

    /**
     * State set here is applied on the next cursor emission after a bind with a profile, and is
     * then cleared.
     */
    public void setSavedState(SparseArray<Parcelable> savedState) {
        this.savedState = savedState;
    }

    /**
     * While saved state is still pending, it is copied over instead of saving the current
     * hierarchy, which may not yet show the restored rows. This way, a save between bind and the
     * first cursor keeps the old position.
     */
    public void saveInstanceState(@NonNull SparseArray<Parcelable> container) {
        if (savedState != null) {
            SparseArrayKt.putAll(container, savedState);
        } else {
            this.getAnswersRecyclerView().saveHierarchyState(container);
        }
    }

    /**
     * observeAnswers and observeAnswerCount start an observation and return the LiveData to pass
     * later to stopObserving; the holder reads a count of zero as no more answers.
     */
    public interface GroupedAnswerListener extends BaseNotificationListener {
        LiveData<Cursor> observeAnswers(String id, Observer<Cursor> observer);

        LiveData<Integer> observeAnswerCount(String notificationId, String questionId, int offset, int perHandle, Observer<Integer> observer);

        void stopObserving(LiveData<?> liveData);

        void onWatchAnswer(String notificationId, @NonNull Answer4 answer);
    }
}
