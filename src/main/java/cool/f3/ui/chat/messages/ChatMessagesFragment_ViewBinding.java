/*
 * Connects the chat screen's views to ChatMessagesFragment, routes their clicks to the fragment's
 * handler methods, and undoes both in unbind. The constructor looks up each required view by id in
 * the inflated source with Butter Knife's Utils, which throws when a view is missing or has the
 * wrong type. It assigns the view to the fragment's field and, for clickable views, attaches a
 * DebouncingOnClickListener that calls a fragment method. Each clickable view is also kept in this
 * object's own fields, so unbind can detach the listeners. unbind may run only once, because the
 * second call throws.
 */
package cool.f3.ui.chat.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ChatMessagesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ChatMessagesFragment fragment;

  /**
   * The clickable views are kept here because four of them (avatar/username container, Giphy
   * close, accept, decline) have no fragment field, and unbind needs every one of them to remove
   * its listener.
   */
  private View sendBtnView;

  private View addPhotoBtnView;

  private View addGifBtnView;

  private View scrollToBottomBtnView;

  private View avatarUsernameView;

  private View giphyCloseView;

  private View acceptView;

  private View declineView;

  /**
   * Precondition: source must contain every id used below, or the first lookup that fails throws
   * and the fragment stays partly bound.
   */
  public ChatMessagesFragment_ViewBinding(ChatMessagesFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    fragment.usernameTextView = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameTextView'", TextView.class);
    fragment.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    // A single lookup serves both the sendBtn field and the onSendClick listener, and the
    // description string names both, so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onSendClick'");
    // castView checks that the found view is an ImageView before it is stored in sendBtn.
    fragment.sendBtn = Utils.castView(view, R.id.btn_send, "field 'sendBtn'", ImageView.class);
    sendBtnView = view;
    // The listeners capture the constructor's fragment parameter, not the field, so they keep
    // calling the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onSendClick();
      }
    });
    fragment.sendTextContainer = Utils.findRequiredViewAsType(source, R.id.container_send_text, "field 'sendTextContainer'", ViewGroup.class);
    fragment.giphyContainer = Utils.findRequiredViewAsType(source, R.id.container_giphy, "field 'giphyContainer'", ViewGroup.class);
    fragment.acceptRejectContainer = Utils.findRequiredViewAsType(source, R.id.container_accept_reject, "field 'acceptRejectContainer'", ViewGroup.class);
    fragment.giphyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_giphy, "field 'giphyRecyclerView'", RecyclerView.class);
    fragment.editGiphySearch = Utils.findRequiredViewAsType(source, R.id.edit_giphy_search, "field 'editGiphySearch'", EditText.class);
    fragment.giphyNotFoundText = Utils.findRequiredViewAsType(source, R.id.text_giphy_not_found, "field 'giphyNotFoundText'", TextView.class);
    fragment.giphyProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_giphy, "field 'giphyProgress'", ProgressBar.class);
    fragment.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_messages, "field 'messagesRecyclerView'", RecyclerView.class);
    // chatLayout and the other plain findRequiredView results are stored as View without any type
    // check.
    fragment.chatLayout = Utils.findRequiredView(source, R.id.layout_chat, "field 'chatLayout'");
    fragment.muteChatImg = Utils.findRequiredViewAsType(source, R.id.img_mute_chat, "field 'muteChatImg'", ImageView.class);
    fragment.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    fragment.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    fragment.blockingLoadingLayout = Utils.findRequiredView(source, R.id.blocking_loading_layout, "field 'blockingLoadingLayout'");
    fragment.messageEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field 'messageEditText'", EditText.class);
    fragment.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'addPhotoBtn' and method 'onAddPhoto'");
    // addPhotoBtn is kept as a plain View, unlike sendBtn, so any view type in the layout is
    // accepted.
    fragment.addPhotoBtn = view;
    addPhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gif, "field 'addGifBtn' and method 'onAddGifClick'");
    fragment.addGifBtn = view;
    addGifBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAddGifClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scroll_to_bottom, "field 'scrollToBottomBtn' and method 'onScrollToBottom'");
    fragment.scrollToBottomBtn = view;
    scrollToBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onScrollToBottom();
      }
    });
    fragment.unreadCounterText = Utils.findRequiredViewAsType(source, R.id.text_unread_counter, "field 'unreadCounterText'", TextView.class);
    fragment.usernameTextViewBig = Utils.findRequiredViewAsType(source, R.id.text_username_big, "field 'usernameTextViewBig'", TextView.class);
    fragment.nameTextViewBig = Utils.findRequiredViewAsType(source, R.id.text_name_big, "field 'nameTextViewBig'", TextView.class);
    fragment.avatarImgBig = Utils.findRequiredViewAsType(source, R.id.img_avatar_big, "field 'avatarImgBig'", ImageView.class);
    fragment.communityRulesContainer = Utils.findRequiredView(source, R.id.container_profile_community_rules, "field 'communityRulesContainer'");
    // This view is bound only for its click, so its reference lives only in avatarUsernameView;
    // the same holds for the close, accept and decline buttons below.
    view = Utils.findRequiredView(source, R.id.container_avatar_username, "method 'onAvatarUsernameClick'");
    avatarUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAvatarUsernameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_giphy_close, "method 'onCloseGiphyClick'");
    giphyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onCloseGiphyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decline, "method 'onDecline'");
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onDecline();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local and clears the field before any other work, so bindings count as cleared
    // from this point on.
    ChatMessagesFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Dropping every view reference stops the fragment from keeping the old view hierarchy after
    // unbind.
    fragment.toolbarView = null;
    fragment.usernameTextView = null;
    fragment.avatarImg = null;
    fragment.sendBtn = null;
    fragment.sendTextContainer = null;
    fragment.giphyContainer = null;
    fragment.acceptRejectContainer = null;
    fragment.giphyRecyclerView = null;
    fragment.editGiphySearch = null;
    fragment.giphyNotFoundText = null;
    fragment.giphyProgress = null;
    fragment.messagesRecyclerView = null;
    fragment.chatLayout = null;
    fragment.muteChatImg = null;
    fragment.verifiedAccountImg = null;
    fragment.loadingLayout = null;
    fragment.blockingLoadingLayout = null;
    fragment.messageEditText = null;
    fragment.space = null;
    fragment.addPhotoBtn = null;
    fragment.addGifBtn = null;
    fragment.scrollToBottomBtn = null;
    fragment.unreadCounterText = null;
    fragment.usernameTextViewBig = null;
    fragment.nameTextViewBig = null;
    fragment.avatarImgBig = null;
    fragment.communityRulesContainer = null;

    // The listeners must be removed here because each one still refers to the fragment. Nulling
    // the fragment's fields alone would leave the clicks working.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    addPhotoBtnView.setOnClickListener(null);
    addPhotoBtnView = null;
    addGifBtnView.setOnClickListener(null);
    addGifBtnView = null;
    scrollToBottomBtnView.setOnClickListener(null);
    scrollToBottomBtnView = null;
    avatarUsernameView.setOnClickListener(null);
    avatarUsernameView = null;
    giphyCloseView.setOnClickListener(null);
    giphyCloseView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    declineView.setOnClickListener(null);
    declineView = null;
  }
}
