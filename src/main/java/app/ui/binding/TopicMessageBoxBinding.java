/*
 * Binds a widget made of an avatar container and image, a text container, an editable topic field,
 * a topic label, a stars icon, an answers indicator, a swipe-up text and an included button layout
 * wrapped as a ChatSettingsBinding. inflate adds widget_topic_message_box straight into a given
 * parent and then binds the parent itself, so the root is the parent rather than a newly created
 * view. bind keeps the root as a plain View without a cast. It either returns all nine references
 * or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class TopicMessageBoxBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is never cast, so
   * any view containing the ids works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout containerAvatar;

  /**
   * Bound from the container_buttons view, so the field and id names differ; the nested
   * ChatSettingsBinding.bind runs as part of this class's bind.
   */
  @NonNull
  public final ChatSettingsBinding buttonsContainer;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final AppCompatEditText editTopic;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgStarsIcon;

  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final EmojiAppCompatTextView textSwipeUp;

  @NonNull
  public final AppCompatTextView textTopic;

  private TopicMessageBoxBinding(@NonNull View rootView,
      @NonNull FrameLayout containerAvatar, @NonNull ChatSettingsBinding buttonsContainer,
      @NonNull LinearLayout containerText, @NonNull AppCompatEditText editTopic,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgStarsIcon,
      @NonNull AnswersIndicatorView indicatorHasAnswers,
      @NonNull EmojiAppCompatTextView textSwipeUp, @NonNull AppCompatTextView textTopic) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.buttonsContainer = buttonsContainer;
    this.containerText = containerText;
    this.editTopic = editTopic;
    this.imgAvatar = imgAvatar;
    this.imgStarsIcon = imgStarsIcon;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.textSwipeUp = textSwipeUp;
    this.textTopic = textTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the non-null annotation, so a null parent fails with a message naming it
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView is needed, and parent holds the new children afterwards.
    inflater.inflate(R.layout.widget_topic_message_box, parent);
    // Binds the parent rather than a single inflated view: the lookups search under parent, and
    // parent becomes the value of getRoot.
    return bind(parent);
  }

  @NonNull
  public static TopicMessageBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_avatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_buttons;
      View containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }
      ChatSettingsBinding buttonsContainer = ChatSettingsBinding.bind(containerButtons);

      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.edit_topic;
      AppCompatEditText editTopic = ViewBindings.findChildViewById(rootView, id);
      if (editTopic == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_stars_icon;
      ImageView imgStarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarsIcon == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      AnswersIndicatorView indicatorHasAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.text_swipe_up;
      EmojiAppCompatTextView textSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (textSwipeUp == null) {
        break missingId;
      }

      id = R.id.text_topic;
      AppCompatTextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      // No cast is applied to the root, so once every lookup passes this step cannot fail.
      return new TopicMessageBoxBinding(rootView, containerAvatar, buttonsContainer, containerText,
          editTopic, imgAvatar, imgStarsIcon, indicatorHasAnswers, textSwipeUp, textTopic);
    }
    // id is the lookup that returned null; if everything up to img_avatar is found but
    // img_stars_icon is missing, the message names img_stars_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
