/*
 * Binds a chat-list row. It relies on CommonChatViewHolder for the shared chat fields and adds an
 * error icon, a mute icon, click and long-click callbacks, and a "typing" indicator. bind calls
 * super.bind first and then layers its own state on top. The typing check runs last so that its
 * text overrides the last-message text set by the parent. Both click callbacks are optional and
 * are rebound with the current chat on every bind. The typing check is required and is asked by
 * chat id each time a row is bound.
 */
package cool.f3.ui.chat.list.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.entities.chat.Chat;
import cool.app.db.pojo.Gender;
import cool.f3.ui.chat.common.CommonChatViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatViewHolder extends CommonChatViewHolder {
    @BindView(R.id.img_has_error)
    public ImageView hasErrorImg;

    @BindView(R.id.img_mute_chat)
    public ImageView muteChatImg;

    /**
     * Either click callback may be null; a tap or long press then does nothing beyond being
     * handled.
     */
    private final Function1<Chat, Unit> onItemClickListener;
    private final Function1<Chat, Unit> onItemLongClickListener;
    /**
     * Takes a chat id and reports whether that chat should show the typing text.
     */
    private final Function1<String, Boolean> typingChecker;

    @SuppressWarnings("unchecked")
    public ChatViewHolder(View view, Picasso picasso,
                          String currentUserId, Gender currentUserGender,
                          Function1<? super Chat, Unit> onItemClickListener, Function1<? super Chat, Unit> onItemLongClickListener,
                          Function1<? super String, Boolean> typingChecker) {
        super(view, picasso, currentUserId, currentUserGender);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        Intrinsics.checkNotNullParameter(currentUserGender, "currentUserGender");
        // Only the typing check is null-checked among the callbacks, under the name "isTyping".
        Intrinsics.checkNotNullParameter(typingChecker, "isTyping");

        this.onItemClickListener = (Function1<Chat, Unit>) onItemClickListener;
        this.onItemLongClickListener = (Function1<Chat, Unit>) onItemLongClickListener;
        this.typingChecker = (Function1<String, Boolean>) typingChecker;

    }

    @Override
    public void bind(Chat t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.bind(t);

        // Both icon visibilities are set on every bind, so a reused row never keeps the previous
        // chat's icons.
        getHasErrorImg().setVisibility(t.hasError() ? View.VISIBLE : View.GONE);
        // The mute icon is the inverse of the notification flag: it is visible when notifications
        // are off.
        getMuteChatImg().setVisibility(t.isNotificationsEnabled() ? View.GONE : View.VISIBLE);

        // The lambdas capture this bind's chat, so a tap always reports the chat currently shown.
        itemView.setOnClickListener(v -> handleClick(this, t, v));
        itemView.setOnLongClickListener(v -> handleLongClick(this, t, v));

        // Placed after super.bind so that the typing string replaces the last-message text written
        // there; when not typing, the parent's text stays.
        if (typingChecker.invoke(t.getId())) {
            getLastMessageTextText().setText(R.string.typing);
        }
    }

    private static final void handleClick(ChatViewHolder this$0, Chat t, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(t, "$t");

        Function1<Chat, Unit> onItemClickListener = this$0.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.invoke(t);
        }
    }

    /**
     * Returns true even without a callback, so a long press is always consumed and is not followed
     * by a normal click.
     */
    private static final boolean handleLongClick(ChatViewHolder this$0, Chat t, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(t, "$t");

        Function1<Chat, Unit> onItemLongClickListener = this$0.onItemLongClickListener;
        if (onItemLongClickListener != null) {
            onItemLongClickListener.invoke(t);
        }

        return true;
    }

    /**
     * Throws UninitializedPropertyAccessException when the injected view is null, as does
     * getMuteChatImg.
     */
    public final ImageView getHasErrorImg() {
        ImageView imageView = this.hasErrorImg;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hasErrorImg");
        throw null;
    }

    public final ImageView getMuteChatImg() {
        ImageView imageView = this.muteChatImg;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("muteChatImg");
        throw null;
    }

}
