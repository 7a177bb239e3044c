/*
 * A chat view holder for a text message that failed to send: it draws the error bubble background
 * and passes taps on the not-delivered icon to a retry callback together with the bound message.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextMessageToErrorViewHolder extends ATextMessageViewHolder {
    @BindView(R.id.img_not_delivered)
    public ImageView notDeliveredImg;

    private final Function1<ChatMessage, Unit> errorClickListener;
    private final int backgroundRes;

    public TextMessageToErrorViewHolder(
            View view,
            Function1<? super String, Boolean> longClickPredicate,
            Function1<? super ChatMessage, Unit> retryListener) {
        super(view, longClickPredicate);
        // The unchecked cast only narrows the wildcard type. A null callback is allowed, and taps
        // on the icon then do nothing.
        this.errorClickListener = (Function1<ChatMessage, Unit>) retryListener;

        this.backgroundRes = R.drawable.bg_chat_message_to_error;

        // The handler reads getMessage() at tap time, so a recycled holder reports whichever
        // message is bound when the icon is tapped.
        getNotDeliveredImg().setOnClickListener(v -> {
            if (this.errorClickListener != null) {
                this.errorClickListener.invoke(getMessage());
            }
        });
    }

    @Override
    public int getBubbleBackground() {
        return this.backgroundRes;
    }

    public final ImageView getNotDeliveredImg() {
        return notDeliveredImg;
    }

}
