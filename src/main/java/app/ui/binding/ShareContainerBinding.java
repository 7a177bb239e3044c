/*
 * Gives typed, final references to the views of a share container layout. inflate adds that layout
 * into a supplied parent and then binds the parent itself, so the binding's root is the parent
 * rather than a newly created view. bind can also be called directly on a tree that already holds
 * those views. It looks up each required id in a fixed order and fails on the first one absent
 * with a NullPointerException naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

/**
 * The root is held as a plain View, so bind never casts it and any parent class is accepted.
 */
public final class ShareContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final ConstraintLayout containerShareAnswerOptions;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final LinearLayout containerTextPhoto;

  @NonNull
  public final LinearLayout containerTextText;

  /**
   * Typed as LinearLayoutCompat, unlike the other text containers, which are LinearLayout. The two
   * classes are not interchangeable for the casts in bind.
   */
  @NonNull
  public final LinearLayoutCompat containerTextVideo;

  @NonNull
  public final AppCompatEditText editTheme;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgStarsIcon;

  /**
   * bind's cast requires the view under indicator_has_answers to be an AnswersIndicatorView or a
   * subclass of it.
   */
  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final AppCompatTextView textPhoto;

  /**
   * An EmojiAppCompatTextView from the androidx emoji library, so a plain AppCompatTextView at
   * text_swipe_up would fail the cast.
   */
  @NonNull
  public final EmojiAppCompatTextView textSwipeUp;

  @NonNull
  public final AppCompatTextView textText;

  @NonNull
  public final AppCompatTextView textTheme;

  @NonNull
  public final AppCompatTextView textVideo;

  private ShareContainerBinding(@NonNull View rootView, @NonNull FrameLayout containerAvatar,
      @NonNull ConstraintLayout containerShareAnswerOptions, @NonNull LinearLayout containerText,
      @NonNull LinearLayout containerTextPhoto, @NonNull LinearLayout containerTextText,
      @NonNull LinearLayoutCompat containerTextVideo, @NonNull AppCompatEditText editTheme,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgStarsIcon,
      @NonNull AnswersIndicatorView indicatorHasAnswers, @NonNull AppCompatTextView textPhoto,
      @NonNull EmojiAppCompatTextView textSwipeUp, @NonNull AppCompatTextView textText,
      @NonNull AppCompatTextView textTheme, @NonNull AppCompatTextView textVideo) {
    this.rootView = rootView;
    this.containerAvatar = containerAvatar;
    this.containerShareAnswerOptions = containerShareAnswerOptions;
    this.containerText = containerText;
    this.containerTextPhoto = containerTextPhoto;
    this.containerTextText = containerTextText;
    this.containerTextVideo = containerTextVideo;
    this.editTheme = editTheme;
    this.imgAvatar = imgAvatar;
    this.imgStarsIcon = imgStarsIcon;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.textPhoto = textPhoto;
    this.textSwipeUp = textSwipeUp;
    this.textText = textText;
    this.textTheme = textTheme;
    this.textVideo = textVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent because the layout is attached to it and then searched. The inflated
   * views end up as children of parent.
   */
  @NonNull
  public static ShareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check throws a NullPointerException
    // with the message parent before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value is not needed.
    inflater.inflate(R.layout.widget_share_container, parent);
    // Binding parent, not an inflated child, means the lookups search everything under parent. If
    // parent already held views with the same ids, the first match found is used.
    return bind(parent);
  }

  /**
   * Looks up the fifteen required views under rootView in a fixed order, so with several absent
   * only the earliest is reported. For example, with both edit_theme and text_video missing, the
   * error names edit_theme.
   */
  @NonNull
  public static ShareContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id that was not found.
    int id;
    // id is updated before every lookup, so after a break it names the id that failed.
    missingId: {
      id = R.id.container_avatar;
      FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_share_answer_options;
      ConstraintLayout containerShareAnswerOptions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerShareAnswerOptions == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayout containerText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.container_text_photo;
      LinearLayout containerTextPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTextPhoto == null) {
        break missingId;
      }

      id = R.id.container_text_text;
      LinearLayout containerTextText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTextText == null) {
        break missingId;
      }

      id = R.id.container_text_video;
      LinearLayoutCompat containerTextVideo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (containerTextVideo == null) {
        break missingId;
      }

      id = R.id.edit_theme;
      AppCompatEditText editTheme = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTheme == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_stars_icon;
      ImageView imgStarsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStarsIcon == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      AnswersIndicatorView indicatorHasAnswers = (AnswersIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.text_photo;
      AppCompatTextView textPhoto = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhoto == null) {
        break missingId;
      }

      id = R.id.text_swipe_up;
      EmojiAppCompatTextView textSwipeUp = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSwipeUp == null) {
        break missingId;
      }

      id = R.id.text_text;
      AppCompatTextView textText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.text_theme;
      AppCompatTextView textTheme = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTheme == null) {
        break missingId;
      }

      id = R.id.text_video;
      AppCompatTextView textVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is passed to the constructor as
      // is, without any cast.
      return new ShareContainerBinding(rootView, containerAvatar, containerShareAnswerOptions,
          containerText, containerTextPhoto, containerTextText, containerTextVideo, editTheme,
          imgAvatar, imgStarsIcon, indicatorHasAnswers, textPhoto, textSwipeUp, textText, textTheme,
          textVideo);
    }
    // getResourceName converts the failed id back to its full name. For example, with text_theme
    // absent, the message ends in id/text_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
