/*
 * Extends the base avatar binding to attach the name text, unseen beacon and super-request icon of
 * a MatchedFriendViewHolder. The parent binds the views shared by all circle-avatar items.
 */
package cool.f3.ui.bff.matched;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder_ViewBinding;

/**
 * ViewBinding for MatchedFriendViewHolder
 */
public final class MatchedFriendViewHolder_ViewBinding extends ACircleAvatarItemViewHolder_ViewBinding {
    private MatchedFriendViewHolder target;

    public MatchedFriendViewHolder_ViewBinding(MatchedFriendViewHolder target, View view) {
        // The parent binds its own views first, so the avatar fields are set before the ones
        // below.
        super(target, view);
        this.target = target;

        target.username = Utils.findRequiredViewAsType(view, R.id.text_username, "field 'username'", TextView.class);
        target.unseenIndicator = Utils.findRequiredView(view, R.id.ic_unseen_beacon, "field 'unseenIndicator'");
        target.superRequestIcon = Utils.findRequiredView(view, R.id.ic_super_request, "field 'superRequestIcon'");
    }

    /**
     * Unbind from target
     */
    @Override
    public void unbind() {
        MatchedFriendViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.username = null;
        target.unseenIndicator = null;
        target.superRequestIcon = null;
        // Parent unbinding runs last, after this class has cleared its own fields and marked
        // itself unbound.
        super.unbind();
    }
}
