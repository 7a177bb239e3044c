/*
 * Shows one chat row in a list: the chat's username, a verified badge, an avatar loaded through
 * Picasso, a one-line preview of the last message and a new-message marker. The views are looked
 * up once in the constructor, and bind refills them each time the row is given a Chat. The preview
 * text depends on three things: the last message type, whether the current user sent it, and
 * whether the shared content belongs to the current user. Its phrasing is picked by gender, using
 * the current user's for outgoing messages and the chat's for incoming ones.
 */
package cool.f3.ui.chat.common;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

import cool.f3.R;
import cool.app.db.entities.MessageType;
import cool.f3.db.entities.chat.Chat;
import cool.app.db.pojo.Gender;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.EmojiUtils;
import cool.f3.utils.GenderStrings;

import kotlin.text.StringsKt;

public class CommonChatViewHolder extends BaseViewHolder<Chat> {
  @BindView(R.id.img_avatar)
  public ImageView avatarImg;

  @BindView(R.id.img_new_message_beacon)
  public ImageView newMessageBeaconImg;

  @BindView(R.id.text_username)
  public TextView usernameText;

  @BindView(R.id.text_last_message_text)
  public TextView lastMessageTextText;

  @BindView(R.id.img_verified_account)
  public ImageView verifiedAccountImg;

  private final Picasso picasso;

  /**
   * Compared in bind with the content owner id to choose between the your-post or your-answer
   * strings and the strings that name another owner.
   */
  private final String currentUserId;

  /**
   * Gender used for messages the current user sent; incoming messages use the chat's gender
   * instead.
   */
  private final Gender currentUserGender;

  private final Resources resources;

  public CommonChatViewHolder(View view, Picasso picasso, String currentUserId, Gender currentUserGender) {
    super(view);

    this.picasso = picasso;
    this.currentUserId = currentUserId;
    this.currentUserGender = currentUserGender;

    Resources resources = view.getResources();
    this.resources = resources;

    // Fills the five annotated view fields. Each view must exist in the row layout with the
    // matching type, or binding throws.
    ButterKnife.bind(this, view);
  }

  /**
   * Turns message text into what the preview shows. When EmojiCompat reports it is loaded, emoji
   * are processed; otherwise the raw string is kept. A null message yields the no-messages string,
   * while an empty or blank one is returned unchanged.
   */
  private CharSequence formatMessageText(String messageText) {
    CharSequence text = messageText;
    androidx.emoji.text.EmojiCompat emojiManager = androidx.emoji.text.EmojiCompat.get();
    if (messageText != null) {
      if (EmojiUtils.isEmojiCompatLoaded(emojiManager)) {
        text = emojiManager.process(messageText);
      }
    }
    if (text == null) {
      String string = resources.getString(R.string.no_messages);
      text = string;
    }
    return text;
  }

  public final ImageView getAvatarImg() {
    return avatarImg;
  }

  public final TextView getLastMessageTextText() {
    return lastMessageTextText;
  }

  public final ImageView getNewMessageBeaconImg() {
    return newMessageBeaconImg;
  }

  public final TextView getUsernameText() {
    return usernameText;
  }

  public final ImageView getVerifiedAccountImg() {
    return verifiedAccountImg;
  }

  @Override
  public void bind(Chat chat) {
    super.bind(chat);

    getUsernameText().setText(chat.getUsername());
    getVerifiedAccountImg().setVisibility(chat.isVerified() ? View.VISIBLE : View.GONE);
    String avatarUrl = chat.getAvatarUrl();
    RequestCreator requestCreator;
    // A null or blank URL, for example "  ", loads the bundled no-avatar drawable, so a missing
    // URL shows the default avatar instead of a failed request.
    if (avatarUrl == null || StringsKt.isBlank(avatarUrl)) {
      requestCreator = picasso.load(R.drawable.ic_no_avatar_circle);
    } else {
      requestCreator = picasso.load(chat.getAvatarUrl());
    }

    // The placeholder shows until the load finishes. fit sizes the image to the view once the view
    // has been measured, and centerCrop fills the view without distortion.
    requestCreator.placeholder(R.drawable.ic_placeholder_avatar)
        .fit()
        .centerCrop()
        .transform(BlurHashDefaults.getDefaultSize())
        .into(getAvatarImg());

    MessageType messageType = chat.getLastMessageType();
    CharSequence text;
    if (messageType == null) {
      // Chat without a last message
      text = resources.getString(R.string.no_messages);
    } else {
      // Each media case chooses between a you-sent string and a sent-you string, and the gendered
      // variant follows whoever sent the message.
      switch (messageType) {
        case PHOTO: {
          if (chat.isLastMessageOutgoing()) {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_you_sent_a_picture,
                  R.string.female_you_sent_a_picture,
                  currentUserGender);
          } else {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_sent_you_a_picture,
                  R.string.female_sent_you_a_picture,
                  chat.getGender());
          }
          break;
        }
        case POST: {
          String previewMessage = chat.getLastMessageText();
          // A post with its own text previews that text. Only a null or blank text falls back to a
          // sentence describing the shared post.
          if (previewMessage == null || StringsKt.isBlank(previewMessage)) {
            if (chat.isLastMessageOutgoing()) {
              // Objects.equals accepts null ids; if both the owner id and the current user id are
              // null, the your-post string is chosen.
              if (Objects.equals(chat.getContentOwnerId(), currentUserId)) {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_you_sent_your_post,
                      R.string.female_you_sent_your_post,
                      currentUserGender);
              } else {
                  // The owner's username is prefixed with @, so alice becomes @alice. With no
                  // username an empty string is passed, and the sentence is formatted without a
                  // name.
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_you_sent_x_post,
                      R.string.female_you_sent_x_post,
                      currentUserGender,
                      chat.getContentOwnerUsername() != null ? "@" + chat.getContentOwnerUsername() : "");
              }
            } else {
              if (Objects.equals(chat.getContentOwnerId(), currentUserId)) {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_sent_you_your_post,
                      R.string.female_sent_you_your_post,
                      chat.getGender());
              } else {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_sent_you_x_post,
                      R.string.female_sent_you_x_post,
                      chat.getGender(),
                      chat.getContentOwnerUsername() != null ? "@" + chat.getContentOwnerUsername() : "");
              }
            }
          } else {
            text = formatMessageText(chat.getLastMessageText());
          }
          break;
        }
        case ANSWER: {
          String answer = chat.getLastMessageText();
          // Answers follow the same four-way choice as posts: outgoing or incoming, crossed with
          // the current user's own content or someone else's.
          if (answer == null || StringsKt.isBlank(answer)) {
            if (chat.isLastMessageOutgoing()) {
              if (Objects.equals(chat.getContentOwnerId(), currentUserId)) {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_you_sent_your_answer,
                      R.string.female_you_sent_your_answer,
                      currentUserGender);
              } else {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_you_sent_x_answer,
                      R.string.female_you_sent_x_answer,
                      currentUserGender,
                      chat.getContentOwnerUsername() != null ? "@" + chat.getContentOwnerUsername() : "");
              }
            } else {
              if (Objects.equals(chat.getContentOwnerId(), currentUserId)) {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_sent_you_your_answer,
                      R.string.female_sent_you_your_answer,
                      chat.getGender());
              } else {
                  text = GenderStrings.getGenderedString(
                      resources,
                      R.string.male_sent_you_x_answer,
                      R.string.female_sent_you_x_answer,
                      chat.getGender(),
                      chat.getContentOwnerUsername() != null ? "@" + chat.getContentOwnerUsername() : "");
              }
            }
          } else {
            text = formatMessageText(chat.getLastMessageText());
          }
          break;
        }
        case TEXT: {
          // Unlike posts and answers, plain text is not checked for blankness. A blank text is
          // shown as is, and only null becomes the no-messages string.
          text = formatMessageText(chat.getLastMessageText());
          break;
        }
        case GIPHY: {
          if (chat.isLastMessageOutgoing()) {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_you_sent_a_gif,
                  R.string.female_you_sent_a_gif,
                  currentUserGender);
          } else {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_sent_you_a_gif,
                  R.string.female_sent_you_a_gif,
                  chat.getGender());
          }
          break;
        }
        case AUDIO: {
          if (chat.isLastMessageOutgoing()) {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_you_sent_voice,
                  R.string.female_you_sent_voice,
                  currentUserGender);
          } else {
              text = GenderStrings.getGenderedString(
                  resources,
                  R.string.male_sent_you_voice,
                  R.string.female_sent_you_voice,
                  chat.getGender());
          }
          break;
        }
        // These types get no preview of their own; the row asks the user to update the app to see
        // the message.
        case EMOJI:
        case SYSTEM:
        case UNKNOWN: {
          text = resources.getString(R.string.update_f3_to_see_this_message);
          break;
        }
        // Covers any other type value and shows the same text as a chat with no last message.
        default: {
          text = resources.getString(R.string.no_messages);
          break;
        }
      }
    }

    // Every branch above assigns text, so the preview is set on each bind and a recycled row does
    // not keep the previous chat's preview.
    getLastMessageTextText().setText(text);
    // GONE rather than INVISIBLE, so the marker takes no space when there is nothing new.
    getNewMessageBeaconImg().setVisibility(chat.hasNewMessage() ? View.VISIBLE : View.GONE);
  }
}
