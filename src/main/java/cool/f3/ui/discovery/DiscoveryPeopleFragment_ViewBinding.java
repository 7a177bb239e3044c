/*
 * Connects a DiscoveryPeopleFragment to its layout. The constructor finds each required view by
 * id, casts it where a typed field needs it, assigns it to the fragment, and attaches debouncing
 * click listeners that forward to the fragment's handler methods. The private View fields keep the
 * clicked views so that unbind can detach those listeners. unbind must run once, after the
 * constructor completes, and it nulls both the fragment's fields and the listeners so the layout
 * no longer reaches the fragment.
 */
package cool.f3.ui.discovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.AnswersIndicatorView;
import cool.f3.ui.widget.OptionWidget;
import cool.f3.ui.widget.PartedProgressBar;

public final class DiscoveryPeopleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private DiscoveryPeopleFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener, including three buttons
   * whose views are never stored on the fragment. Keeping them lets unbind remove every listener
   * even after the fragment fields are nulled.
   */
  private View followersLimitedTextView;

  private View usernameTextView;

  private View nameTextView;

  private View avatarContainerView;

  private View followBtnView;

  private View openChatBtnView;

  private View unfollowBtnView;

  private View closeBtnView;

  private View askBtnView;

  private View requestedBtnView;

  /**
   * The parameter is final because the anonymous listeners capture it, so each listener keeps the
   * fragment reachable from its view until unbind removes it. Lookups run in order: if a required
   * id is missing or has the wrong type, the exception leaves the fields bound so far assigned and
   * the constructor does not complete.
   */
  public DiscoveryPeopleFragment_ViewBinding(final DiscoveryPeopleFragment target, View source) {
    this.target = target;

    View view;
    target.answerViewGroup = Utils.findRequiredViewAsType(source, R.id.answer_view_group, "field 'answerViewGroup'", AnswerViewGroup.class);
    target.hasNewAnswersIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_has_new_answers, "field 'hasNewAnswersIndicator'", AnswersIndicatorView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImage'", ImageView.class);
    target.avatarImageFull = Utils.findRequiredViewAsType(source, R.id.img_avatar_full_size, "field 'avatarImageFull'", ImageView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the description text
    // only feeds that exception's message. castView then checks that the view is an
    // AppCompatTextView, and the same untyped view is kept in usernameTextView for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.text_username, "field 'usernameText' and method 'onUsernameClick'");
    target.usernameText = Utils.castView(view, R.id.text_username, "field 'usernameText'", AppCompatTextView.class);
    usernameTextView = view;
    // The library's debouncing listener disables clicks until the main thread runs its re-enable
    // step, so a quick double tap calls onUsernameClick once. The flag is shared by all such
    // listeners, so a tap also briefly blocks taps on the other buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsernameClick();
      }
    });
    // The name line reuses onUsernameClick, so tapping either the username or the name text runs
    // the same handler.
    view = Utils.findRequiredView(source, R.id.text_user_credentials, "field 'nameText' and method 'onUsernameClick'");
    target.nameText = Utils.castView(view, R.id.text_user_credentials, "field 'nameText'", AppCompatTextView.class);
    nameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsernameClick();
      }
    });
    target.bioText = Utils.findRequiredViewAsType(source, R.id.text_bio, "field 'bioText'", TextView.class);
    // avatarContainer needs no cast because the field is a plain View; the same view is also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.container_avatar, "field 'avatarContainer' and method 'onAvatarClick'");
    target.avatarContainer = view;
    avatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.locationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationText'", TextView.class);
    // Views bound with findRequiredView alone, like this spacer, are assigned as a plain View and
    // checked only for presence, not type.
    target.spaceBetweenButtons = Utils.findRequiredView(source, R.id.space_between_buttons, "field 'spaceBetweenButtons'");
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'followBtn' and method 'onFollowClick'");
    target.followBtn = Utils.castView(view, R.id.btn_follow, "field 'followBtn'", AppCompatTextView.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_chat, "field 'openChatBtn' and method 'onOpenChatClick'");
    target.openChatBtn = Utils.castView(view, R.id.btn_open_chat, "field 'openChatBtn'", ImageView.class);
    openChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unfollow, "field 'unfollowBtn' and method 'onUnFollowClick'");
    target.unfollowBtn = Utils.castView(view, R.id.btn_unfollow, "field 'unfollowBtn'", ImageView.class);
    unfollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnFollowClick();
      }
    });
    target.layoutButtons = Utils.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
    view = Utils.findRequiredView(source, R.id.text_followers_limited, "field 'followersLimitedText' and method 'onFollowersLimitedClick'");
    target.followersLimitedText = Utils.castView(view, R.id.text_followers_limited, "field 'followersLimitedText'", TextView.class);
    followersLimitedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowersLimitedClick();
      }
    });
    target.socialLinksContainer = Utils.findRequiredViewAsType(source, R.id.container_social_links, "field 'socialLinksContainer'", ViewGroup.class);
    target.instagramSocialLink = Utils.findRequiredViewAsType(source, R.id.social_link_instagram, "field 'instagramSocialLink'", OptionWidget.class);
    target.snapchatSocialLink = Utils.findRequiredViewAsType(source, R.id.social_link_snapchat, "field 'snapchatSocialLink'", OptionWidget.class);
    target.tiktokSocialLink = Utils.findRequiredViewAsType(source, R.id.social_link_tiktok, "field 'tiktokSocialLink'", OptionWidget.class);
    target.twitterSocialLink = Utils.findRequiredViewAsType(source, R.id.social_link_twitter, "field 'twitterSocialLink'", OptionWidget.class);
    target.vkontakteSocialLink = Utils.findRequiredViewAsType(source, R.id.social_link_vk, "field 'vkontakteSocialLink'", OptionWidget.class);
    target.partedProgressBar = Utils.findRequiredViewAsType(source, R.id.parted_progress_bar, "field 'partedProgressBar'", PartedProgressBar.class);
    target.topControlsLayout = Utils.findRequiredView(source, R.id.layout_top_controls, "field 'topControlsLayout'");
    target.bottomControlsLayout = Utils.findRequiredView(source, R.id.layout_bottom_controls, "field 'bottomControlsLayout'");
    target.gradientsLayout = Utils.findRequiredView(source, R.id.layout_gradients, "field 'gradientsLayout'");
    target.highlightsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_highlights, "field 'highlightsRecyclerView'", RecyclerView.class);
    target.highlightsText = Utils.findRequiredViewAsType(source, R.id.text_highlights, "field 'highlightsText'", TextView.class);
    // The close, ask and requested buttons have no field on the fragment. They are looked up only
    // to attach listeners, so their views live solely in this binding's fields.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ask, "method 'onAskClick'");
    askBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_requested, "method 'onRequestedClick'");
    requestedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestedClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryPeopleFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call throws IllegalStateException rather than
    // acting on views that are already gone.
    this.target = null;

    // All 27 fragment fields assigned in the constructor are nulled here, so the fragment stops
    // holding the old view tree.
    target.answerViewGroup = null;
    target.hasNewAnswersIndicator = null;
    target.avatarImage = null;
    target.avatarImageFull = null;
    target.usernameText = null;
    target.nameText = null;
    target.bioText = null;
    target.avatarContainer = null;
    target.locationText = null;
    target.spaceBetweenButtons = null;
    target.followBtn = null;
    target.openChatBtn = null;
    target.unfollowBtn = null;
    target.layoutButtons = null;
    target.followersLimitedText = null;
    target.socialLinksContainer = null;
    target.instagramSocialLink = null;
    target.snapchatSocialLink = null;
    target.tiktokSocialLink = null;
    target.twitterSocialLink = null;
    target.vkontakteSocialLink = null;
    target.partedProgressBar = null;
    target.topControlsLayout = null;
    target.bottomControlsLayout = null;
    target.gradientsLayout = null;
    target.highlightsRecyclerView = null;
    target.highlightsText = null;

    // Removing each listener drops the anonymous object that captured the fragment, so the views
    // no longer call into it. These calls rely on the constructor having completed, since only
    // then are all ten fields non-null.
    usernameTextView.setOnClickListener(null);
    usernameTextView = null;
    nameTextView.setOnClickListener(null);
    nameTextView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    openChatBtnView.setOnClickListener(null);
    openChatBtnView = null;
    unfollowBtnView.setOnClickListener(null);
    unfollowBtnView = null;
    followersLimitedTextView.setOnClickListener(null);
    followersLimitedTextView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    askBtnView.setOnClickListener(null);
    askBtnView = null;
    requestedBtnView.setOnClickListener(null);
    requestedBtnView = null;
  }
}
