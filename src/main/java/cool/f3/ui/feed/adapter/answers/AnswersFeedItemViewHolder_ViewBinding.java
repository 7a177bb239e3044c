/*
 * Attaches the answer row's two click targets to AnswersFeedItemViewHolder after the base binding
 * has done its own lookups, and detaches them on unbind. Each listener is a
 * DebouncingOnClickListener, so a tap that lands right after another handled click is dropped.
 */
package cool.f3.ui.feed.adapter.answers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.feed.adapter.AUserFeedItemViewHolder_ViewBinding;

public final class AnswersFeedItemViewHolder_ViewBinding extends AUserFeedItemViewHolder_ViewBinding {
    private AnswersFeedItemViewHolder target;
    private View usernameClickView;
    private View avatarClickView;
    public AnswersFeedItemViewHolder_ViewBinding(AnswersFeedItemViewHolder target, View source) {
        super(target, source);
        this.target = target;
        View usernameClickView =
                Utils.findRequiredView(source, R.id.username_click_view, "method 'onUsernameClick'");
        this.usernameClickView = usernameClickView;
        usernameClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUsernameClick();
            }
        });
        View avatarClickView = Utils.findRequiredView(source, R.id.container_avatar, "method 'onAvatarClick'");
        this.avatarClickView = avatarClickView;
        avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarClick();
            }
        });
    }
    @Override
    public void unbind() {
        // target doubles as the marker for a live binding, so a second unbind fails loudly instead
        // of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        this.usernameClickView.setOnClickListener(null);
        this.usernameClickView = null;
        this.avatarClickView.setOnClickListener(null);
        this.avatarClickView = null;
        // Base cleanup runs last, after this subclass has released its own views.
        super.unbind();
    }
}
