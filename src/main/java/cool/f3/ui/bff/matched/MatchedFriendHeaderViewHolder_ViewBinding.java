/*
 * Attaches the three views of a MatchedFriendHeaderViewHolder. The constructor finds the avatar
 * image and two count texts by id in the item view and stores them in the holder's fields, and
 * unbind clears them again.
 */
package cool.f3.ui.bff.matched;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * ViewBinding for MatchedFriendHeaderViewHolder
 */
public final class MatchedFriendHeaderViewHolder_ViewBinding implements Unbinder {
    private MatchedFriendHeaderViewHolder target;

    public MatchedFriendHeaderViewHolder_ViewBinding(MatchedFriendHeaderViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.avatarImg = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.unseenTextView = Utils.findRequiredViewAsType(view, R.id.text_unseen_count, "field 'unseenTextView'", TextView.class);
        target.totalRequestsCount = Utils.findRequiredViewAsType(view, R.id.text_total_requests_count, "field 'totalRequestsCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchedFriendHeaderViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarImg = null;
        target.unseenTextView = null;
        target.totalRequestsCount = null;
    }
}
