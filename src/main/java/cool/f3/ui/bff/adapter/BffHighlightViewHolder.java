/*
 * Renders one Highlight as a rounded thumbnail in a RecyclerView row. bind first cancels Picasso
 * loads still pending from the row's previous item and blanks both image views. It shows the video
 * badge only for VIDEO, then calls bindContent. bindContent loads a screenshot for videos. For
 * photos it paints either a color gradient or a remote image behind the picture, then loads the
 * photo sized to the holder's fixed dimensions. Two Picasso instances are used: one for pictures
 * and one for background images.
 */
package cool.f3.ui.bff.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.answers.AnswerImageHelper;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.db.entities.AnswerType;
import cool.app.db.entities.Highlight;
import cool.f3.images.transformations.RoundedCornersTransformation;
import cool.f3.model.answers.AnswerBackground;
import cool.f3.model.answers.AnswerBackgroundImage;
import cool.f3.model.answers.AnswerPhoto;
import cool.f3.model.answers.AnswerVideo;
import cool.f3.model.answers.ColorGradient;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.DrawableUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BffHighlightViewHolder extends BaseViewHolder<Highlight> {
  /**
   * Drawable resource shown while a picture or screenshot load is in progress. Background loads
   * use no placeholder.
   */
  private final int placeholderResId;

  private final Picasso picasso;

  /**
   * Separate Picasso used only for background images. Cancels for the background view must go
   * through this instance, not picasso.
   */
  private final Picasso backgroundPicasso;

  private final int imageWidth;

  private final int imageHeight;

  private final float cornerRadius;

  /**
   * Shared transformation applied to every load so pictures and background images get the same
   * rounded corners.
   */
  private final RoundedCornersTransformation roundedCornerTransformation;

  @BindView(R.id.img_picture)
  public ImageView pictureImage;

  @BindView(R.id.img_background_image)
  public ImageView backgroundImageView;

  @BindView(R.id.img_video)
  public View videoImg;

  public BffHighlightViewHolder(View view, int placeholderResId, Picasso picasso,
      Picasso picassoForBackgroundImages, int imageWidth, int imageHeight, float cornerRadius,
      RoundedCornersTransformation roundedCornerTransformation) {
    super(view);
    this.placeholderResId = placeholderResId;
    this.picasso = picasso;
    this.backgroundPicasso = picassoForBackgroundImages;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.cornerRadius = cornerRadius;
    this.roundedCornerTransformation = roundedCornerTransformation;
    // Fills the @BindView fields from itemView. Until this runs, the getters below throw.
    ButterKnife.bind(this, itemView);
  }

  private final void bindBackgroundImage(final String backgroundImageId,
      final AnswerBackgroundImage backgroundImage) {
    // The background size is chosen from backgroundImage.sizes for imageWidth, then resized and
    // center-cropped to imageWidth by imageHeight. The tag is derived from backgroundImageId, so
    // loads can be grouped by that tag in Picasso.
    this.backgroundPicasso.load(AnswerImageHelper.selectBackgroundSize(backgroundImage.sizes, imageWidth).url).resize(
        imageWidth, imageHeight).centerCrop().noFade().tag(
        BackgroundFunctions.getBackgroundImageTag(backgroundImageId)).transform(roundedCornerTransformation).into(getBackgroundImageView());
  }

  /**
   * Reads only the media that matches the highlight's type. If that media is missing, the method
   * leaves both views as bind left them.
   */
  private final void bindContent(final Highlight highlight) {
    AnswerType type = highlight.getType();
    switch (type) {
    case VIDEO: {
      AnswerVideo video = highlight.getVideo();
      if (video == null) {
        break;
      }
      // A blank screenshot URL leaves the picture with no new load; only the cancel and clear done
      // in bind apply.
      if (!StringsKt.isBlank(video.screenshotUrl)) {
        this.picasso.load(video.screenshotUrl).placeholder(this.placeholderResId).resize(this.imageWidth, this.imageHeight)
            .noFade().centerCrop().tag(video.screenshotUrl).transform(this.roundedCornerTransformation)
            .into(getPictureImage());
      }
      break;
    }
    case PHOTO: {
      AnswerPhoto photo = highlight.getPhoto();
      if (photo == null) {
        break;
      }
      // A gradient takes precedence over a background image. When the photo has neither, the
      // background view stays blank.
      AnswerBackground background = photo.background;
      if (background != null) {
        ColorGradient gradient = background.gradient;
        if (gradient != null) {
          // Color.parseColor throws IllegalArgumentException if either color string is not a valid
          // color.
          int startColor = Color.parseColor(gradient.startColor);
          int endColor = Color.parseColor(gradient.endColor);
          GradientDrawable drawable = DrawableUtils.createGradientDrawable(gradient.orientation,
              new int[]{startColor, endColor}, 0, 0, 0, this.cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 988, null);
          drawable.setStroke(2, Color.TRANSPARENT);
          getBackgroundImageView().setImageDrawable(drawable);
        } else {
          AnswerBackgroundImage backgroundImage = background.backgroundImage;
          if (backgroundImage != null) {
            bindBackgroundImage(background.backgroundImageId, backgroundImage);
          }
        }
      }
      // The photo still loads even when no background was set. The photo size is picked from
      // photo.sizes for imageWidth.
      RequestCreator creator = this.picasso.load(AnswerImageHelper.selectPhotoSize(photo.sizes, this.imageWidth).url)
          .placeholder(this.placeholderResId).resize(this.imageWidth, this.imageHeight)
          .centerCrop().transform(this.roundedCornerTransformation).noFade();
      AnswersFunctions.Companion companion = AnswersFunctions.Companion;
      String photoKey = companion.createAnswerPhotoKey(highlight.getId(), photo.id);
      // The tag joins the answer photo key built from the highlight id and photo id with a
      // thumbnail suffix. This keeps the request distinct from other loads of the same photo in
      // Picasso.
      creator.tag(photoKey + "_highlight_thumb").into(getPictureImage());
      break;
    }
    case UNKNOWN:
      // UNKNOWN fails loudly and names the highlight's id. Any other type not handled above falls
      // to default and shows nothing beyond what bind cleared.
      throw new IllegalArgumentException("Unknown answer type for " + getItem().getId());
    default:
      break;
    }
  }

  @Override
  public void bind(final Highlight t) {
    super.bind(t);
    // The view may be recycled. Cancelling first stops a late load for the previous item from
    // landing on this row, and clearing the drawable hides the old image until the new load
    // arrives.
    this.picasso.cancelRequest(getPictureImage());
    this.getPictureImage().setImageDrawable(null);
    // The video badge is VISIBLE only for VIDEO. Every other type gets GONE, so the badge takes up
    // no space.
    this.getVideoImg().setVisibility(t.getType() == AnswerType.VIDEO ? View.VISIBLE : View.GONE);
    // Cancelled through backgroundPicasso because that instance issued the background request.
    this.backgroundPicasso.cancelRequest(getBackgroundImageView());
    this.getBackgroundImageView().setImageDrawable(null);
    this.bindContent(t);
  }

  public final ImageView getBackgroundImageView() {
    final ImageView backgroundImageView = this.backgroundImageView;
    if (backgroundImageView != null) {
      return backgroundImageView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("backgroundImageView");
    // Unreachable, because the call above always throws. It is there so the method has no path
    // that ends without a return or a throw.
    throw null;
  }

  public final ImageView getPictureImage() {
    final ImageView pictureImage = this.pictureImage;
    if (pictureImage != null) {
      return pictureImage;
    }
    Intrinsics.throwUninitializedPropertyAccessException("pictureImage");
    throw null;
  }

  public final View getVideoImg() {
    final View videoImg = this.videoImg;
    if (videoImg != null) {
      return videoImg;
    }
    Intrinsics.throwUninitializedPropertyAccessException("videoImg");
    throw null;
  }
}
