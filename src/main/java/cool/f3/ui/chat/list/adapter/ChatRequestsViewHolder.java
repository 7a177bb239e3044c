/*
 * Shows the chat-requests row at the top of the chat list: an unread badge plus a line naming the
 * first sender and how many others there are. The constructor injects the two text views and
 * attaches a single click listener that always calls Listener.onOpenRequests, so taps do not
 * depend on what was bound. bindRequests can be called repeatedly with fresh counts. It always
 * sets both views, so nothing is left over from a previous bind.
 */
package cool.f3.ui.chat.list.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ChatRequestsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives taps on the row; the constructor requires a non-null instance.
     */
    public interface Listener {
        void onOpenRequests();
    }

    @BindView(R.id.text_new_chat_requests_beacon)
    public TextView newChatRequestsBeaconText;

    @BindView(R.id.text_chat_requests)
    public TextView chatRequestsText;

    private final Listener listener;
    private final Resources resources;

    public ChatRequestsViewHolder(View view, Listener listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        // Kept so that bindRequests can resolve the string and plural resources without going back
        // to the view.
        this.resources = view.getResources();

        ButterKnife.bind(this, view);

        // The listener is attached once here, not per bind, because the action carries no bound
        // data.
        view.setOnClickListener(v -> handleClick(this, v));
    }

    private static final void handleClick(ChatRequestsViewHolder this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.listener.onOpenRequests();
    }

    /**
     * For example, unreadCount 150 with senderCount 3 shows the badge "99+" and passes others = 2
     * to the plural. unreadCount 0 hides the badge.
     */
    public final void bindRequests(String username, int senderCount, int unreadCount) {
        Intrinsics.checkNotNullParameter(username, "username");

        // Zero or negative counts clear the text as well as hiding the badge, so a reused row
        // cannot show a stale number.
        if (unreadCount <= 0) {
            getNewChatRequestsBeaconText().setText(null);
            getNewChatRequestsBeaconText().setVisibility(View.GONE);
        } else {
            // The badge is capped at "99+"
            String unreadCountString;
            // Counts from 1 to 99 are shown as they are, and anything above 99 is shown as "99+".
            if (unreadCount > 99) {
                StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                unreadCountString = String.format("%d+", Arrays.copyOf(new Object[]{99}, 1));
                Intrinsics.checkNotNullExpressionValue(unreadCountString, "java.lang.String.format(format, *args)");
            } else {
                StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                unreadCountString = String.format("%d", Arrays.copyOf(new Object[]{unreadCount}, 1));
                Intrinsics.checkNotNullExpressionValue(unreadCountString, "java.lang.String.format(format, *args)");
            }
            getNewChatRequestsBeaconText().setText(unreadCountString);
            getNewChatRequestsBeaconText().setVisibility(View.VISIBLE);
        }

        // Exactly one sender uses the single-name string. Every other count goes to the plural
        // branch.
        if (senderCount == 1) {
            getChatRequestsText().setText(this.resources.getString(R.string.from_x, username));
        } else {
            // The plural quantity excludes the named sender: 4 senders become "username and 3
            // others".
            int others = senderCount - 1;
            getChatRequestsText().setText(this.resources.getQuantityString(R.plurals.from_x_and_x_other, others, username, others));
        }
    }

    public final TextView getChatRequestsText() {
        TextView textView = this.chatRequestsText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatRequestsText");
        throw null;
    }

    public final TextView getNewChatRequestsBeaconText() {
        TextView textView = this.newChatRequestsBeaconText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newChatRequestsBeaconText");
        throw null;
    }
}
