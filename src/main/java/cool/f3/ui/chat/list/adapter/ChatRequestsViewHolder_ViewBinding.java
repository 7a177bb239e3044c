package cool.f3.ui.chat.list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * Injects the two text views of the chat-requests row by id into the holder's fields, and clears
 * them again on unbind. After unbind the holder's getters throw until the views are injected
 * again.
 */
public final class ChatRequestsViewHolder_ViewBinding implements Unbinder {
    private ChatRequestsViewHolder target;

    public ChatRequestsViewHolder_ViewBinding(ChatRequestsViewHolder target, View source) {
        this.target = target;

        target.newChatRequestsBeaconText = Utils.findRequiredViewAsType(source, R.id.text_new_chat_requests_beacon, "field 'newChatRequestsBeaconText'", TextView.class);
        target.chatRequestsText = Utils.findRequiredViewAsType(source, R.id.text_chat_requests, "field 'chatRequestsText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRequestsViewHolder target = this.target;
        // Unbinding twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newChatRequestsBeaconText = null;
        target.chatRequestsText = null;
    }
}
