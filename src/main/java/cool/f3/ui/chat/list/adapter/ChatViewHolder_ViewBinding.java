/*
 * Extends the shared chat-row binding with the error and mute icons. Construction lets the parent
 * inject its views first and then finds these two by id. Unbinding clears these two first and then
 * delegates to the parent.
 */
package cool.f3.ui.chat.list.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.chat.common.CommonChatViewHolder_ViewBinding;

public final class ChatViewHolder_ViewBinding extends CommonChatViewHolder_ViewBinding {
    private ChatViewHolder target;

    public ChatViewHolder_ViewBinding(ChatViewHolder target, View source) {
        // The parent binds the shared chat views before the two icons specific to this row are
        // looked up.
        super(target, source);
        this.target = target;

        target.hasErrorImg = Utils.findRequiredViewAsType(source, R.id.img_has_error, "field 'hasErrorImg'", ImageView.class);
        target.muteChatImg = Utils.findRequiredViewAsType(source, R.id.img_mute_chat, "field 'muteChatImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatViewHolder target = this.target;
        // Guards against unbinding twice before the parent's unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hasErrorImg = null;
        target.muteChatImg = null;

        // Called last so the parent clears its own fields only after this subclass has finished.
        super.unbind();
    }
}
