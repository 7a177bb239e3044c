/*
 * Displays a chat message that points at an answer, adding to the text-message handling it
 * inherits. bind decides whether to show the answer, an "expired" notice or a "private account"
 * notice. For a shown answer it loads the photo or the video screenshot, plus an optional
 * background image and gradient. The image size is fixed at construction: maxWidth comes from a
 * dimension resource and imageHeight from the screen's aspect ratio. Both the Picasso requests and
 * the image layout params use that size. Clicks on the picture go to AnswerListener.onAnswerOpen,
 * and buildUsernameSpan lets subclasses make a username inside a text clickable.
 */
package cool.f3.ui.chat.messages.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.api.model.AnswerBackground;
import cool.f3.api.model.AnswerBackgroundImage;
import cool.f3.api.model.AnswerMedia;
import cool.f3.api.model.BackgroundSize;
import cool.f3.api.model.ColorGradient;
import cool.f3.api.model.PhotoSize;
import cool.f3.api.model.Screenshot;
import cool.f3.data.answers.AnswerImageHelper;
import cool.f3.data.core.TimeProvider;
import cool.app.db.pojo.Answer2;
import cool.f3.db.entities.AnswerType;
import cool.app.db.entities.FollowState;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.ui.common.ActionSpan;
import cool.f3.utils.DrawableUtils;
import cool.f3.utils.GenderStrings;
import cool.f3.utils.gradient.ColorParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AAnswerMessageViewHolder extends ATextMessageViewHolder {
  /**
   * Callbacks to the host. In this class, openAnswer calls only onAnswerOpen, passing the answer's
   * user id and answer id.
   */
  public interface AnswerListener {
    void onUserClick(String userId);
    void onAnswerOpen(String userId, String answerId);
  }

  /**
   * These fields are filled by AAnswerMessageViewHolder_ViewBinding and set back to null by its
   * unbind; the getters below throw while a field is null.
   */
  @BindView(R.id.container_answer) public View answerContainer;
  @BindView(R.id.text_commented) public TextView commentedText;
  @BindView(R.id.text_answer_expired) public TextView answerExpiredText;
  @BindView(R.id.text_answer_is_private) public TextView answerPrivateText;
  @BindView(R.id.img_picture) public ImageView pictureImg;
  @BindView(R.id.img_background_image) public ImageView backgroundImg;

  private final TimeProvider timeProvider;
  private final String currentUserId;
  /**
   * Two Picasso instances are used: photoPicasso loads answer photos and screenshots, and
   * backgroundPicasso loads background images.
   */
  private final Picasso photoPicasso;
  private final Picasso backgroundPicasso;
  private final AnswerListener listener;
  /**
   * maxWidth is in pixels, and imageHeight is derived from it in the constructor.
   */
  private final int maxWidth;
  private final int imageHeight;

  public AAnswerMessageViewHolder(View view,
      String currentUserId,
      Function1<? super String, Boolean> onLongClickListener,
      TimeProvider timeProvider,
      Picasso picassoForPhotos,
      Picasso picassoForBackgroundImages,
      AnswerListener listener) {
    super(view, onLongClickListener);
    Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
    Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
    Intrinsics.checkNotNullParameter(picassoForPhotos, "picassoForPhotos");
    Intrinsics.checkNotNullParameter(picassoForBackgroundImages, "picassoForBackgroundImages");

    this.currentUserId = currentUserId;
    this.timeProvider = timeProvider;
    this.photoPicasso = picassoForPhotos;
    this.backgroundPicasso = picassoForBackgroundImages;
    this.listener = listener;
    this.maxWidth = view.getResources().getDimensionPixelSize(R.dimen.chat_answer_max_width);
    // Example: with maxWidth 600 on a 1080x1920 screen the ratio is 0.5625, so imageHeight is 600
    // / 0.5625 = 1066.67, truncated to 1066.
    DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
    // Height keeps the screen's aspect ratio for the fixed maximum width
    this.imageHeight = (int) (maxWidth / ((float) displayMetrics.widthPixels / displayMetrics.heightPixels));
  }

  /**
   * The Kotlin helper always throws, so the trailing throw null is never reached; the other view
   * getters follow the same pattern.
   */
  public final View getAnswerContainer() {
    View view = answerContainer;
    if (view != null) {
      return view;
    }
    Intrinsics.throwUninitializedPropertyAccessException("answerContainer");
    throw null;
  }

  public final TextView getAnswerExpiredText() {
    TextView textView = answerExpiredText;
    if (textView != null) {
      return textView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("answerExpiredText");
    throw null;
  }

  public final TextView getAnswerPrivateText() {
    TextView textView = answerPrivateText;
    if (textView != null) {
      return textView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("answerPrivateText");
    throw null;
  }

  public final ImageView getBackgroundImg() {
    ImageView imageView = backgroundImg;
    if (imageView != null) {
      return imageView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("backgroundImg");
    throw null;
  }

  public final TextView getCommentedText() {
    TextView textView = commentedText;
    if (textView != null) {
      return textView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("commentedText");
    throw null;
  }

  protected final AnswerListener getListener() {
    return listener;
  }

  public final ImageView getPictureImg() {
    ImageView imageView = pictureImg;
    if (imageView != null) {
      return imageView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("pictureImg");
    throw null;
  }

  /**
   * Wraps baseString and makes the first case-sensitive occurrence of usernameString clickable. A
   * blank username or one that does not occur returns the text with no span. Example: baseString
   * "bob commented", usernameString "bob" gives a span over 0..3.
   */
  protected final SpannableStringBuilder buildUsernameSpan(
      String baseString, String usernameString, Function0<Unit> onCLick) {
    Intrinsics.checkNotNullParameter(baseString, "baseString");
    Intrinsics.checkNotNullParameter(usernameString, "usernameString");
    Intrinsics.checkNotNullParameter(onCLick, "onCLick");
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(baseString);
    if (StringsKt.isBlank(usernameString)) {
      return stringBuilder;
    }
    int usernamePosStart = StringsKt.indexOf(baseString, usernameString, 0, false);
    if (usernamePosStart != -1) {
      int usernamePosEnd = usernamePosStart + usernameString.length();
      // The span uses commentedText's default text color, so the view must already be bound.
      ActionSpan usernameSpan = new ActionSpan(new SpanClickCallback(onCLick), getCommentedText().getTextColors().getDefaultColor());
      stringBuilder.setSpan(usernameSpan, usernamePosStart, usernamePosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return stringBuilder;
  }

  protected final String getCurrentUserId() {
    return currentUserId;
  }

  /**
   * Picks a photo size and an optional background image size for maxWidth. The gradient drawable
   * is built here but applied only after the photo loads, through ImageLoadCallback.
   */
  private void showPhotoAnswer(AnswerMedia photoAnswer) {
    PhotoSize imageSize = AnswerImageHelper.findPhotoSize(photoAnswer.sizes, maxWidth);
    Drawable drawable = createBackgroundDrawable(photoAnswer.background);

    String backgroundImageUrl = null;
    // backgroundImageUrl stays null unless the answer has both a background and a background
    // image, and a null URL clears the background view in loadImages.
    AnswerBackground background = photoAnswer.background;
    if (background != null) {
      AnswerBackgroundImage backgroundImage = background.image;
      if (backgroundImage != null) {
        BackgroundSize backgroundSize = AnswerImageHelper.findBackgroundSize(backgroundImage.sizes, maxWidth);
        backgroundImageUrl = backgroundSize.url;
      }
    }

    loadImages(imageSize.url, drawable, backgroundImageUrl);
  }

  private void loadImages(String photoAnswerImageUrl, Drawable background, String backgroundImgUrl) {
    // Sizes both image views first, so the fit() request below and the resize to the picture's box
    // use the final dimensions.
    updateImageLayout();

    if (backgroundImgUrl != null) {
      backgroundPicasso
          .load(backgroundImgUrl)
          .fit()
          .centerCrop()
          .noFade()
          .into(getBackgroundImg());
    } else {
      // Holders are reused, so a request started for an earlier bind could still fill this view;
      // cancelling it and clearing the drawable stops a stale background from showing.
      backgroundPicasso.cancelRequest(getBackgroundImg());
      getBackgroundImg().setImageDrawable(null);
    }

    // The photo is resized to exactly maxWidth x imageHeight and center-cropped, and the callback
    // sets the gradient only on success.
    photoPicasso
        .load(photoAnswerImageUrl)
        .resize(maxWidth, imageHeight)
        .centerCrop()
        .noFade()
        .into(getPictureImg(), new ImageLoadCallback(background, this));
  }

  private void showVideoAnswer(Screenshot videoAnswer) {
    // Passing null for both the gradient and the background URL means a video answer shows only
    // its screenshot and clears any earlier background.
    loadImages(videoAnswer.screenshotUrl, null, null);
  }

  @Override
  public void bind(ChatMessage t) {
    // The superclass binds the shared text-message parts first, and this method then changes the
    // message text's visibility.
    super.bind(t);

    String messageText = t.getText();
    // A null or blank text hides the text view, so only the answer block shows.
    getMessageText().setVisibility(messageText == null || StringsKt.isBlank(messageText) ? View.GONE : View.VISIBLE);

    boolean answerAvailableOrNotExpired = false;
    boolean isPostPrivate = false;

    // The answer counts as available when it exists and is either not yet expired at the current
    // time or permanent. An expired but permanent answer is still shown.
    long now = timeProvider.getTimeMillis();
    if (t.getAnswer() != null
        && ( !t.getAnswer().isExpired(now) || t.getAnswer().isPermanent())) {
      answerAvailableOrNotExpired = true;
    }

    // A post is private only when the profile is private, not followed, and not the current user's
    // own. A null profile is never private.
    UserProfile2 profile = t.getProfile();
    if (profile != null) {
      isPostPrivate = profile.isPrivate()
          && profile.getFollowStatus() != FollowState.FOLLOWING
          && !Intrinsics.areEqual(profile.getId(), currentUserId);
    }

    // The three views are exclusive: private shows only the private notice, even for an available
    // answer. Not private and available shows the answer, and not private and unavailable,
    // including a null answer, shows the expired notice.
    getAnswerContainer().setVisibility(answerAvailableOrNotExpired && !isPostPrivate ? View.VISIBLE : View.GONE);
    getAnswerExpiredText().setVisibility(!answerAvailableOrNotExpired && !isPostPrivate ? View.VISIBLE : View.GONE);
    getAnswerPrivateText().setVisibility(isPostPrivate ? View.VISIBLE : View.GONE);

    // The private notice text is set whenever a profile exists, even while the notice is hidden,
    // and it picks the male or female string from the profile's gender.
    if (profile != null) {
      TextView answerIsPrivateTextView = getAnswerPrivateText();
      Resources resources = itemView.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
      CharSequence resultString = GenderStrings.getGenderText(
          resources,
          R.string.male_x_is_private_account_follow_them_to_see_their_posts,
          R.string.female_x_is_private_account_follow_them_to_see_their_posts, profile.getGender(),
          profile.getUsername()
      );
      answerIsPrivateTextView.setText(resultString);
    }

    Answer2 answer = t.getAnswer();
    if (answer != null) {
      if (answerAvailableOrNotExpired) {
        AnswerType type = answer.getType();
        switch (type) {
        case PHOTO: {
          AnswerMedia photoAnswer = answer.getPhoto();
          if (photoAnswer != null) {
            showPhotoAnswer(photoAnswer);
          }
          break;
        }
        case VIDEO: {
          Screenshot videoAnswer = answer.getVideo();
          if (videoAnswer != null) {
            showVideoAnswer(videoAnswer);
          }
          break;
        }
        // An UNKNOWN type makes bind throw IllegalArgumentException for the whole row.
        case UNKNOWN: throw new IllegalArgumentException("Unknown type: " + answer.getType());
        }

        final AAnswerMessageViewHolder holder = this;
        // The click listener is set for any available answer, even when the photo or video payload
        // was null and nothing was loaded.
        getPictureImg().setOnClickListener(view -> openAnswer(holder, answer, view));
      } else {
        // Clears a listener left from an earlier bind, so a reused holder cannot open an answer
        // that is no longer available.
        getPictureImg().setOnClickListener(null);
      }
    }
  }

  /**
   * Target of the picture click lambda, which forwards the answer's user id and answer id to the
   * host listener.
   */
  private static void openAnswer(AAnswerMessageViewHolder holder, Answer2 answer, View view) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(answer, "$answer");

    holder.getListener().onAnswerOpen(answer.getUserId(), answer.getId());
  }

  private void updateImageLayout() {
    ViewGroup.LayoutParams lp;

    // Reuses the picture's existing params when present and otherwise creates FrameLayout params,
    // then forces the fixed maxWidth x imageHeight size.
    if (getPictureImg().getLayoutParams() != null) {
      lp = getPictureImg().getLayoutParams();
    } else {
      lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    lp.width = maxWidth;
    lp.height = imageHeight;
    getPictureImg().setLayoutParams(lp);
    // The background view gets its own FrameLayout copy of the same size, so both images cover the
    // same box without sharing one params object.
    getBackgroundImg().setLayoutParams(new FrameLayout.LayoutParams(lp));
  }

  /**
   * Returns null when there is no background, no linear gradient, or the colors cannot be parsed.
   * Otherwise the gradient is sized to the picture view's current getWidth/getHeight.
   */
  private Drawable createBackgroundDrawable(AnswerBackground background) {
    if ((background != null ? background.linearGradient : null) == null) {
      return null;
    }

    ColorGradient linearGradient = background.linearGradient;
    Intrinsics.checkNotNullExpressionValue(linearGradient, "background.linearGradient");
    int[] gradientColors = ColorParser.toColorArray(linearGradient);
    if (gradientColors == null) {
      return null;
    }

    // The mask 1008 leaves the trailing zero arguments at their defaults
    return DrawableUtils.createGradientDrawable(
        background.linearGradient.angle,
        gradientColors,
        getPictureImg().getWidth(),
        getPictureImg().getHeight(),
        0, 0f, 0f, 0f, 0f, 0f, 1008, null
    );
  }
}
