/*
 * Audio message holder that adds a not-delivered icon; tapping the icon passes the message
 * currently bound to the holder to an optional retry callback.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.ui.chat.messages.audio.AudioControls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMessageToErrorViewHolder extends AAudioMessageViewHolder {
    @BindView(R.id.img_not_delivered)
    public ImageView notDeliveredImg;

    private final Function1<ChatMessage, Unit> onRetryClick;

    public AudioMessageToErrorViewHolder(View view,
                                         AudioControls controls,
                                         Function1<? super ChatMessage, Unit> onRetryClick) {
        super(view, controls);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(controls, "controls");

        this.onRetryClick = (Function1<ChatMessage, Unit>) onRetryClick;
        // getNotDeliveredImg must already return the bound icon at this point, so binding has to
        // happen inside the super constructor. The message is read at tap time, so the callback
        // gets the last message bound, and a null callback makes taps do nothing.
        getNotDeliveredImg().setOnClickListener(v -> {
            if (this.onRetryClick != null) {
                this.onRetryClick.invoke(getMessage());
            }
        });
    }

    public final ImageView getNotDeliveredImg() {
        return this.notDeliveredImg;
    }
}
