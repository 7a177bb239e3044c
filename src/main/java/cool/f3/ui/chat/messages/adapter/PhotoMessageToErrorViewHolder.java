/*
 * Photo message holder for undelivered messages: it keeps the parent's photo loading and adds an
 * icon whose tap passes the bound message to an optional retry callback.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoMessageToErrorViewHolder extends APhotoMessageViewHolder {
    @BindView(R.id.img_not_delivered)
    public ImageView notDeliveredImg;

    private final Function1<ChatMessage, Unit> onRetryClick;

    public PhotoMessageToErrorViewHolder(View view,
                                         Picasso picassoForChatPhotos,
                                         Function1<? super ChatMessage, Unit> onRetryClick) {
        super(view, picassoForChatPhotos);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picassoForChatPhotos, "picassoForChatPhotos");

        this.onRetryClick = (Function1<ChatMessage, Unit>) onRetryClick;
        // The parent constructor already called ButterKnife.bind on this object, which fills
        // notDeliveredImg as well, so the icon is available here. The message is read at tap time,
        // and a null callback leaves taps with no effect.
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
