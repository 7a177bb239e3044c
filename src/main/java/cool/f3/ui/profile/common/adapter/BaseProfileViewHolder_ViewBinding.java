/*
 * Binds a BaseProfileViewHolder to its header view. It looks up the count, text, indicator,
 * avatar, label and social link views into the holder's fields. It also attaches click listeners
 * to the avatar and to the following and followers layouts, which call the holder's onAvatarClick,
 * onFollowingClick and onFollowersClick. The three click views are kept in this binding's own
 * fields so that unbind can detach their listeners after nulling the holder's fields. An instance
 * binds once in its constructor and can be unbound once.
 */
package cool.f3.ui.profile.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public class BaseProfileViewHolder_ViewBinding implements Unbinder {
  private BaseProfileViewHolder target;

  /**
   * These three are held only so unbind can remove the listeners; the following and followers
   * layouts get no field on the holder.
   */
  private View avatarClickListenerView;

  private View followingClickListenerView;

  private View followersClickListenerView;

  public BaseProfileViewHolder_ViewBinding(final BaseProfileViewHolder target, View view) {
    this.target = target;

    target.followersCountText = Utils.findRequiredViewAsType(view, R.id.text_followers_count, "field 'followersCountText'", AppCompatTextView.class);
    target.followingCountText = Utils.findRequiredViewAsType(view, R.id.text_following_count, "field 'followingCountText'", AppCompatTextView.class);
    target.hasNewAnswersIndicator = Utils.findRequiredViewAsType(view, R.id.indicator_has_new_answers, "field 'hasNewAnswersIndicator'", AnswersIndicatorView.class);
    // The avatar view serves as both a field and a click target, so the error text of the lookup
    // names both; castView then checks that it is an ImageView.
    View avatarView = Utils.findRequiredView(view, R.id.img_avatar, "field 'avatarImage' and method 'onAvatarClick'");
    target.avatarImage = Utils.castView(avatarView, R.id.img_avatar, "field 'avatarImage'", ImageView.class);
    avatarClickListenerView = avatarView;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a fast double tap calls onAvatarClick only once.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.bioText = Utils.findRequiredViewAsType(view, R.id.text_bio, "field 'bioText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(view, R.id.text_location, "field 'locationText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(view, R.id.text_username, "field 'usernameText'", AppCompatTextView.class);
    target.nameText = Utils.findRequiredViewAsType(view, R.id.text_user_credentials, "field 'nameText'", AppCompatTextView.class);
    target.labelFollowers = Utils.findRequiredViewAsType(view, R.id.text_label_followers, "field 'labelFollowers'", TextView.class);
    target.labelFollowing = Utils.findRequiredViewAsType(view, R.id.text_label_following, "field 'labelFollowing'", TextView.class);
    target.socialLinksContainer = Utils.findRequiredView(view, R.id.container_social_links, "field 'socialLinksContainer'");
    target.instagramSocialLink = Utils.findRequiredViewAsType(view, R.id.social_link_instagram, "field 'instagramSocialLink'", ImageView.class);
    target.snapchatSocialLink = Utils.findRequiredViewAsType(view, R.id.social_link_snapchat, "field 'snapchatSocialLink'", ImageView.class);
    target.tiktokSocialLink = Utils.findRequiredViewAsType(view, R.id.social_link_tiktok, "field 'tiktokSocialLink'", ImageView.class);
    target.twitterSocialLink = Utils.findRequiredViewAsType(view, R.id.social_link_twitter, "field 'twitterSocialLink'", ImageView.class);
    // The VK link is looked up as AppCompatImageView, unlike the other social links, so the view
    // with that id must be of that class or the cast fails.
    target.vkontakteSocialLink = Utils.findRequiredViewAsType(view, R.id.social_link_vk, "field 'vkontakteSocialLink'", AppCompatImageView.class);
    target.highlightLabel = Utils.findRequiredViewAsType(view, R.id.label_highlights, "field 'highlightLabel'", TextView.class);
    // This layout is looked up only for its click, so the error text names the method alone.
    View followingView = Utils.findRequiredView(view, R.id.layout_following, "method 'onFollowingClick'");
    followingClickListenerView = followingView;
    followingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClick();
      }
    });
    View followersView = Utils.findRequiredView(view, R.id.layout_followers, "method 'onFollowersClick'");
    followersClickListenerView = followersView;
    followersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled first; the listener views are this binding's own references,
    // so removing the listeners afterwards does not depend on the holder.
    target.followersCountText = null;
    target.followingCountText = null;
    target.hasNewAnswersIndicator = null;
    target.avatarImage = null;
    target.bioText = null;
    target.locationText = null;
    target.usernameText = null;
    target.nameText = null;
    target.labelFollowers = null;
    target.labelFollowing = null;
    target.socialLinksContainer = null;
    target.instagramSocialLink = null;
    target.snapchatSocialLink = null;
    target.tiktokSocialLink = null;
    target.twitterSocialLink = null;
    target.vkontakteSocialLink = null;
    target.highlightLabel = null;

    // Removing the listeners stops later taps from reaching a holder whose fields are now null.
    avatarClickListenerView.setOnClickListener(null);
    avatarClickListenerView = null;
    followingClickListenerView.setOnClickListener(null);
    followingClickListenerView = null;
    followersClickListenerView.setOnClickListener(null);
    followersClickListenerView = null;
  }
}
