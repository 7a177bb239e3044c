/*
 * Renders one row of the current user's followers. It reuses BaseUserViewHolder for the common
 * user display and adds a remove-from-followers button. Each bound UserListItem is passed to the
 * base bind, and then its nested User goes to bindUser. A click on the remove button hands the
 * row's current user to FollowerListener.onRemoveFollower.
 */
package cool.f3.ui.profile.followers.me.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.User;
import cool.f3.db.pojo.UserListItem;
import cool.f3.ui.feed.adapter.ProfileActionListener;
import cool.f3.ui.profile.common.BaseUserViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a user in my followers list
 */
public final class MyFollowerViewHolder extends BaseUserViewHolder<UserListItem> {
  /**
   * The same listener is passed to the base class, but this copy keeps the FollowerListener type
   * so onRemoveFollower can be called without a cast.
   */
  private final FollowerListener listener2;

  public MyFollowerViewHolder(
      View view,
      Picasso picasso,
      String userId,
      FollowerListener listener
  ) {
    super(view, picasso, userId, listener);

    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(picasso, "picasso");
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(listener, "l");

    this.listener2 = listener;
    ButterKnife.bind(this, this.itemView);
  }

  @Override
  public void bind(UserListItem t) {
    Intrinsics.checkNotNullParameter(t, "t");
    super.bind(t);
    this.bindUser(t.getUser());
  }

  @OnClick(R.id.btn_remove_from_followers)
  public final void onRemoveFromFollowersClick() {
    // Uses the item from the most recent bind, so the user who is removed is the one shown in the
    // row at click time.
    this.listener2.onRemoveFollower(this.getItem().getUser());
  }

  @Override
  protected String getTrackingSource() {
    // Fixed label that identifies this list as the source in tracking.
    return "self_followers";
  }

  /**
   * Listener for actions on my followers
   */
  public interface FollowerListener extends ProfileActionListener {
    /**
     * Called to remove another user from my followers
     *
     * @param user Follower to remove
     */
    void onRemoveFollower(User user);
  }
}
