/*
 * Feed row holder for another user's answer that turns taps on the username area and the avatar
 * container into calls on an AnswersFeedItemListener. The @OnClick annotations name the view ids,
 * and the matching binding class attaches the listeners that call these methods.
 */
package cool.f3.ui.feed.adapter.answers;

import android.view.View;

import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.app.db.pojo.Answer2;
import cool.f3.ui.feed.adapter.BaseFeedItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AnswersFeedItemViewHolder extends BaseFeedItemViewHolder {
    private final AnswersFeedItemListener listener;
    public AnswersFeedItemViewHolder(View view, Picasso picasso, int avatarRadius, AnswersFeedItemListener listener) {
        super(view, picasso, avatarRadius);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        this.listener = listener;
    }
    @OnClick({R.id.username_click_view})
    public final void onUsernameClick() {
        Object item = getItem();
        // Only an Answer2 item is passed on; any other item type or a null item makes the username
        // tap a no-op.
        Answer2 answer = (item instanceof Answer2) ? (Answer2) item : null;
        if (answer != null)this.listener.onUsernameClick(answer);
    }
    @OnClick({R.id.container_avatar})
    public final void onAvatarClick() {
        this.listener.onAvatarClick(getItem());
    }
}
