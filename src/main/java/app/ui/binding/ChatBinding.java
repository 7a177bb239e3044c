/*
 * Gives typed, final references to every view that a chat screen's layout needs, so callers reach
 * them through fields instead of repeating id lookups. The only way to get an instance is the
 * static bind method. It searches the given root for each required id in a fixed order, then
 * either hands all the found views to the private constructor or fails on the first id that is
 * absent. One child, the blocking loading layout, is wrapped in its own RootFrameBinding, so that
 * nested binding is built during the same call. getRoot returns the view passed to bind, typed as
 * a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.RecordButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field below is
 * final and assigned once in the constructor, so a binding stays tied to the view tree it was
 * bound to.
 */
public final class ChatBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot. bind casts it to
   * FrameLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a raw view but a nested binding built from the view with id blocking_loading_layout, so
   * its children are reached through this object's fields.
   */
  @NonNull
  public final RootFrameBinding blockingLoadingLayout;

  /**
   * btnAccept and btnDecline are typed as TextView, unlike the ImageView buttons around them. The
   * casts in bind require these exact classes or subclasses of them.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView btnAddPhoto;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final ImageView btnGif;

  @NonNull
  public final ImageView btnGiphyClose;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final FrameLayout btnScrollToBottom;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final RecordButton btnShutterRecordAudio;

  @NonNull
  public final ImageView btnTrash;

  @NonNull
  public final LinearLayout containerAcceptReject;

  @NonNull
  public final LinearLayout containerAudioRecording;

  @NonNull
  public final LinearLayout containerAvatarUsername;

  @NonNull
  public final LinearLayout containerGiphy;

  @NonNull
  public final LinearLayout containerProfileCommunityRules;

  @NonNull
  public final LinearLayout containerSendText;

  @NonNull
  public final AppCompatEditText editGiphySearch;

  @NonNull
  public final AppCompatEditText editTextMessage;

  @NonNull
  public final LinearLayout hintRecording;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarBig;

  @NonNull
  public final AppCompatImageView imgMuteChat;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ProgressBar progressBarGiphy;

  @NonNull
  public final RecyclerView recyclerViewGiphy;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  /**
   * Even a Space that only takes up room is required. If it is absent, bind fails like it would
   * for any other view.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView textBeNice;

  @NonNull
  public final AppCompatTextView textChronoRecording;

  @NonNull
  public final AppCompatTextView textCommunityRules;

  @NonNull
  public final AppCompatTextView textDontSendNudes;

  @NonNull
  public final AppCompatTextView textEmojiBeNice;

  @NonNull
  public final AppCompatTextView textEmojiNoNudity;

  @NonNull
  public final AppCompatTextView textEmojiUsersWhoViolate;

  @NonNull
  public final TextView textGiphyNotFound;

  @NonNull
  public final AppCompatTextView textNoNudity;

  @NonNull
  public final AppCompatTextView textOffensiveBehavior;

  @NonNull
  public final AppCompatTextView textTimeLimitReached;

  @NonNull
  public final TextView textUnreadCounter;

  @NonNull
  public final AppCompatTextView textUsername;

  @NonNull
  public final AppCompatTextView textUsernameBig;

  @NonNull
  public final AppCompatTextView textUsersWhoViolate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as a plain View with no cast in bind, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewTouchStealer;

  /**
   * Private, so instances come only from bind. It stores each argument as given and checks nothing
   * itself, because bind has already rejected any lookup that came back null.
   */
  private ChatBinding(@NonNull FrameLayout rootView, @NonNull RootFrameBinding blockingLoadingLayout,
      @NonNull TextView btnAccept, @NonNull ImageView btnAddPhoto, @NonNull TextView btnDecline,
      @NonNull ImageView btnGif, @NonNull ImageView btnGiphyClose, @NonNull ImageView btnMicrophone,
      @NonNull FrameLayout btnScrollToBottom, @NonNull ImageView btnSend,
      @NonNull RecordButton btnShutterRecordAudio, @NonNull ImageView btnTrash,
      @NonNull LinearLayout containerAcceptReject,
      @NonNull LinearLayout containerAudioRecording,
      @NonNull LinearLayout containerAvatarUsername, @NonNull LinearLayout containerGiphy,
      @NonNull LinearLayout containerProfileCommunityRules, @NonNull LinearLayout containerSendText,
      @NonNull AppCompatEditText editGiphySearch, @NonNull AppCompatEditText editTextMessage,
      @NonNull LinearLayout hintRecording, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgAvatarBig, @NonNull AppCompatImageView imgMuteChat,
      @NonNull AppCompatImageView imgVerifiedAccount, @NonNull FrameLayout layoutChat,
      @NonNull FrameLayout layoutLoading, @NonNull ProgressBar progressBarGiphy,
      @NonNull RecyclerView recyclerViewGiphy, @NonNull RecyclerView recyclerViewMessages,
      @NonNull Space space, @NonNull AppCompatTextView textBeNice,
      @NonNull AppCompatTextView textChronoRecording,
      @NonNull AppCompatTextView textCommunityRules,
      @NonNull AppCompatTextView textDontSendNudes, @NonNull AppCompatTextView textEmojiBeNice,
      @NonNull AppCompatTextView textEmojiNoNudity,
      @NonNull AppCompatTextView textEmojiUsersWhoViolate,
      @NonNull TextView textGiphyNotFound, @NonNull AppCompatTextView textNoNudity,
      @NonNull AppCompatTextView textOffensiveBehavior,
      @NonNull AppCompatTextView textTimeLimitReached,
      @NonNull TextView textUnreadCounter, @NonNull AppCompatTextView textUsername,
      @NonNull AppCompatTextView textUsernameBig,
      @NonNull AppCompatTextView textUsersWhoViolate, @NonNull Toolbar toolbar,
      @NonNull View viewTouchStealer) {
    this.rootView = rootView;
    this.blockingLoadingLayout = blockingLoadingLayout;
    this.btnAccept = btnAccept;
    this.btnAddPhoto = btnAddPhoto;
    this.btnDecline = btnDecline;
    this.btnGif = btnGif;
    this.btnGiphyClose = btnGiphyClose;
    this.btnMicrophone = btnMicrophone;
    this.btnScrollToBottom = btnScrollToBottom;
    this.btnSend = btnSend;
    this.btnShutterRecordAudio = btnShutterRecordAudio;
    this.btnTrash = btnTrash;
    this.containerAcceptReject = containerAcceptReject;
    this.containerAudioRecording = containerAudioRecording;
    this.containerAvatarUsername = containerAvatarUsername;
    this.containerGiphy = containerGiphy;
    this.containerProfileCommunityRules = containerProfileCommunityRules;
    this.containerSendText = containerSendText;
    this.editGiphySearch = editGiphySearch;
    this.editTextMessage = editTextMessage;
    this.hintRecording = hintRecording;
    this.imgAvatar = imgAvatar;
    this.imgAvatarBig = imgAvatarBig;
    this.imgMuteChat = imgMuteChat;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.layoutChat = layoutChat;
    this.layoutLoading = layoutLoading;
    this.progressBarGiphy = progressBarGiphy;
    this.recyclerViewGiphy = recyclerViewGiphy;
    this.recyclerViewMessages = recyclerViewMessages;
    this.space = space;
    this.textBeNice = textBeNice;
    this.textChronoRecording = textChronoRecording;
    this.textCommunityRules = textCommunityRules;
    this.textDontSendNudes = textDontSendNudes;
    this.textEmojiBeNice = textEmojiBeNice;
    this.textEmojiNoNudity = textEmojiNoNudity;
    this.textEmojiUsersWhoViolate = textEmojiUsersWhoViolate;
    this.textGiphyNotFound = textGiphyNotFound;
    this.textNoNudity = textNoNudity;
    this.textOffensiveBehavior = textOffensiveBehavior;
    this.textTimeLimitReached = textTimeLimitReached;
    this.textUnreadCounter = textUnreadCounter;
    this.textUsername = textUsername;
    this.textUsernameBig = textUsernameBig;
    this.textUsersWhoViolate = textUsersWhoViolate;
    this.toolbar = toolbar;
    // Each field is final, so pointing at a different view tree means calling bind again to get a
    // new binding.
    this.viewTouchStealer = viewTouchStealer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding by looking up each required view under rootView, and throws a
   * NullPointerException naming the first id not found. Because the lookups run in a fixed order,
   * only the earlier of two absent ids is reported: with btn_gif and toolbar both missing, the
   * search stops at btn_gif and toolbar is never checked. A view that is present but has the wrong
   * class fails differently, with a ClassCastException at its cast.
   */
  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id that was not found.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // code after this block reads it for the error message.
    missingId: {
      id = R.id.blocking_loading_layout;
      // findChildViewById searches the views beneath rootView. If an id occurs more than once
      // there, the first match found is the one bound.
      View blockingLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoadingLayout == null) {
        break missingId;
      }
      // The nested binding is built here, so whatever RootFrameBinding.bind does with its own
      // children runs before any of the later ids below are looked up.
      RootFrameBinding viewBlockingLoadingLayout = RootFrameBinding.bind(blockingLoadingLayout);

      id = R.id.btn_accept;
      // Each result is cast before the null check. Casting null succeeds, so an absent view is
      // caught by the check, and a view of the wrong class is caught by the cast.
      TextView btnAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_add_photo;
      ImageView btnAddPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView btnDecline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_gif;
      ImageView btnGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGif == null) {
        break missingId;
      }

      id = R.id.btn_giphy_close;
      ImageView btnGiphyClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGiphyClose == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      ImageView btnMicrophone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.btn_scroll_to_bottom;
      FrameLayout btnScrollToBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToBottom == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_shutter_record_audio;
      // The cast requires the view under btn_shutter_record_audio to be a RecordButton or a
      // subclass of it. A stock button in the layout would throw ClassCastException here.
      RecordButton btnShutterRecordAudio = (RecordButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShutterRecordAudio == null) {
        break missingId;
      }

      id = R.id.btn_trash;
      ImageView btnTrash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.container_accept_reject;
      LinearLayout containerAcceptReject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAcceptReject == null) {
        break missingId;
      }

      id = R.id.container_audio_recording;
      LinearLayout containerAudioRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAudioRecording == null) {
        break missingId;
      }

      id = R.id.container_avatar_username;
      LinearLayout containerAvatarUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAvatarUsername == null) {
        break missingId;
      }

      id = R.id.container_giphy;
      LinearLayout containerGiphy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerGiphy == null) {
        break missingId;
      }

      id = R.id.container_profile_community_rules;
      LinearLayout containerProfileCommunityRules = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerProfileCommunityRules == null) {
        break missingId;
      }

      id = R.id.container_send_text;
      LinearLayout containerSendText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSendText == null) {
        break missingId;
      }

      id = R.id.edit_giphy_search;
      // The field demands AppCompatEditText, so a plain EditText under edit_giphy_search would
      // fail this cast.
      AppCompatEditText editGiphySearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editGiphySearch == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      AppCompatEditText editTextMessage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.hint_recording;
      LinearLayout hintRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintRecording == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_big;
      ImageView imgAvatarBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBig == null) {
        break missingId;
      }

      id = R.id.img_mute_chat;
      // AppCompatImageView extends ImageView, but this field demands the AppCompat class, so a
      // plain ImageView under img_mute_chat fails the cast.
      AppCompatImageView imgMuteChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMuteChat == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_giphy;
      ProgressBar progressBarGiphy = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarGiphy == null) {
        break missingId;
      }

      id = R.id.recycler_view_giphy;
      RecyclerView recyclerViewGiphy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGiphy == null) {
        break missingId;
      }

      id = R.id.recycler_view_messages;
      // The two RecyclerView lookups only locate the views. The binding attaches no adapter or
      // layout manager, which is left to the code that uses it.
      RecyclerView recyclerViewMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_be_nice;
      AppCompatTextView textBeNice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBeNice == null) {
        break missingId;
      }

      id = R.id.text_chrono_recording;
      AppCompatTextView textChronoRecording = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textChronoRecording == null) {
        break missingId;
      }

      id = R.id.text_community_rules;
      AppCompatTextView textCommunityRules = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCommunityRules == null) {
        break missingId;
      }

      id = R.id.text_dont_send_nudes;
      AppCompatTextView textDontSendNudes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDontSendNudes == null) {
        break missingId;
      }

      id = R.id.text_emoji_be_nice;
      AppCompatTextView textEmojiBeNice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmojiBeNice == null) {
        break missingId;
      }

      id = R.id.text_emoji_no_nudity;
      AppCompatTextView textEmojiNoNudity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmojiNoNudity == null) {
        break missingId;
      }

      id = R.id.text_emoji_users_who_violate;
      AppCompatTextView textEmojiUsersWhoViolate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmojiUsersWhoViolate == null) {
        break missingId;
      }

      id = R.id.text_giphy_not_found;
      TextView textGiphyNotFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGiphyNotFound == null) {
        break missingId;
      }

      id = R.id.text_no_nudity;
      AppCompatTextView textNoNudity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoNudity == null) {
        break missingId;
      }

      id = R.id.text_offensive_behavior;
      AppCompatTextView textOffensiveBehavior = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOffensiveBehavior == null) {
        break missingId;
      }

      id = R.id.text_time_limit_reached;
      AppCompatTextView textTimeLimitReached = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimeLimitReached == null) {
        break missingId;
      }

      id = R.id.text_unread_counter;
      TextView textUnreadCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnreadCounter == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView textUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.text_username_big;
      AppCompatTextView textUsernameBig = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsernameBig == null) {
        break missingId;
      }

      id = R.id.text_users_who_violate;
      AppCompatTextView textUsersWhoViolate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsersWhoViolate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_touch_stealer;
      // Left uncast to match the plain View field, so only absence can fail this lookup.
      View viewTouchStealer = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchStealer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the last check, so a root that
      // is not a FrameLayout throws ClassCastException only after all the children were found. The
      // constructor receives the nested binding, not the raw blocking_loading_layout view.
      return new ChatBinding((FrameLayout) rootView, viewBlockingLoadingLayout, btnAccept, btnAddPhoto,
          btnDecline, btnGif, btnGiphyClose, btnMicrophone, btnScrollToBottom, btnSend,
          btnShutterRecordAudio, btnTrash, containerAcceptReject, containerAudioRecording,
          containerAvatarUsername, containerGiphy, containerProfileCommunityRules,
          containerSendText, editGiphySearch, editTextMessage, hintRecording, imgAvatar,
          imgAvatarBig, imgMuteChat, imgVerifiedAccount, layoutChat, layoutLoading,
          progressBarGiphy, recyclerViewGiphy, recyclerViewMessages, space, textBeNice,
          textChronoRecording, textCommunityRules, textDontSendNudes, textEmojiBeNice,
          textEmojiNoNudity, textEmojiUsersWhoViolate, textGiphyNotFound, textNoNudity,
          textOffensiveBehavior, textTimeLimitReached, textUnreadCounter, textUsername,
          textUsernameBig, textUsersWhoViolate, toolbar, viewTouchStealer);
    }
    // Reached only through a break. getResourceName turns the failed integer id back into a full
    // resource name of the form package:id/entry; for example, a missing btn_gif yields a name
    // ending in id/btn_gif. An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name
    // resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
