/*
 * Shows one pending chat request as a list row with accept and reject buttons, passing each tap to
 * a callback supplied by the caller. bind() draws the chat through the shared chat row holder,
 * then reattaches the click, long-click, accept and reject listeners. Each listener reads the
 * holder's current item when tapped, so a recycled row reports the chat it shows now. Any callback
 * may be null, in which case the matching tap does nothing.
 */
package cool.f3.ui.chat.requests.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.app.db.pojo.Gender;
import cool.f3.db.entities.chat.Chat;
import cool.f3.ui.chat.common.CommonChatViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRequestViewHolder extends CommonChatViewHolder {

    @BindView(R.id.btn_accept)
    public ImageView btnAccept;

    @BindView(R.id.btn_reject)
    public ImageView btnReject;

    private final Function1<Chat, Unit> onItemClick;
    private final Function1<Chat, Unit> onAcceptClick;
    private final Function1<Chat, Unit> onRejectClick;
    private final Function1<Chat, Unit> onItemLongClick;

    public ChatRequestViewHolder(
            View view,
            Picasso picasso,
            String currentUserId, Gender currentUserGender,
            Function1<? super Chat, Unit> onItemClick,
            Function1<? super Chat, Unit> onAcceptClick,
            Function1<? super Chat, Unit> onRejectClick,
            Function1<? super Chat, Unit> onItemLongClick
    ) {
        super(view, picasso, currentUserId, currentUserGender);

        // These unchecked casts work because a function that accepts any supertype of Chat also
        // accepts a Chat.
        this.onItemClick = (Function1<Chat, Unit>) onItemClick;
        this.onAcceptClick = (Function1<Chat, Unit>) onAcceptClick;
        this.onRejectClick = (Function1<Chat, Unit>) onRejectClick;
        this.onItemLongClick = (Function1<Chat, Unit>) onItemLongClick;
    }

    private static void handleItemClick(ChatRequestViewHolder this$0, View view) {
        Function1<Chat, Unit> onItemClick = this$0.onItemClick;
        if (onItemClick != null) onItemClick.invoke(this$0.getItem());
    }

    private static boolean handleItemLongClick(ChatRequestViewHolder this$0, View view) {
        Function1<Chat, Unit> onItemLongClick = this$0.onItemLongClick;
        if (onItemLongClick != null) onItemLongClick.invoke(this$0.getItem());
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for the same gesture.
        return true;
    }

    private static void handleAcceptClick(ChatRequestViewHolder this$0, View view) {
        Function1<Chat, Unit> onAcceptClick = this$0.onAcceptClick;
        if (onAcceptClick != null) onAcceptClick.invoke(this$0.getItem());
    }

    private static void handleRejectClick(ChatRequestViewHolder this$0, View view) {
        Function1<Chat, Unit> onRejectClick = this$0.onRejectClick;
        if (onRejectClick != null) onRejectClick.invoke(this$0.getItem());
    }

    @Override
    public void bind(Chat t) {
        super.bind(t);
        // Listeners are set again on every bind, replacing the previous ones, so rebinding a row
        // does not add duplicates.
        itemView.setOnLongClickListener(view -> ChatRequestViewHolder.handleItemLongClick(this, view));
        itemView.setOnClickListener(view -> ChatRequestViewHolder.handleItemClick(this, view));
        getBtnAccept().setOnClickListener(view -> ChatRequestViewHolder.handleAcceptClick(this, view));
        getBtnReject().setOnClickListener(view -> ChatRequestViewHolder.handleRejectClick(this, view));
    }

    /**
     * Returns the accept button set by the view binding. Before binding or after unbind the field
     * is null, and this throws an UninitializedPropertyAccessException naming the field.
     */
    public final ImageView getBtnAccept() {
        ImageView imageView = this.btnAccept;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnAccept");
        // Not reached, since the call above always throws.
        throw null;
    }

    public final ImageView getBtnReject() {
        ImageView imageView = this.btnReject;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnReject");
        throw null;
    }
}
