/*
 * Shows one highlight in a list: a picture or a video screenshot loaded with one Picasso instance,
 * optionally over a gradient or image background loaded with a second one, plus a video mark for
 * video highlights. bind first resets the row, cancelling pending loads and clearing both
 * drawables, and then fills it according to the highlight's type. Taps on the picture report the
 * id of the highlight bound at the time of the tap. The Transformation passed to bind shapes every
 * loaded image, and when it is a CornerRadii its radii also round the gradient background.
 */
package cool.f3.ui.profile.common.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import cool.f3.R;
import cool.f3.api.model.AnswerBackground;
import cool.f3.api.model.AnswerBackgroundImage;
import cool.f3.api.model.AnswerMedia;
import cool.f3.api.model.ColorGradient;
import cool.f3.api.model.Screenshot;
import cool.f3.data.answers.AnswerImageHelper;
import cool.f3.db.entities.AnswerType;
import cool.app.db.entities.Highlight;
import cool.f3.image.transform.CornerRadii;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.DrawableUtils;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HighlightViewHolder extends BaseViewHolder<Highlight> {
    /**
     * Drawable shown while the picture or the screenshot is loading.
     */
    private final int placeholderRes;
    /**
     * Corner radius used for gradient backgrounds when the transformation is not a CornerRadii.
     */
    private final float defaultCornerRadius;
    private final Picasso picasso;
    private final Picasso backgroundPicasso;
    private final Function1<String, Unit> onClick;

    @BindView(R.id.img_background_image)
    public ImageView backgroundImageView;

    @BindView(R.id.img_picture)
    public ImageView pictureImage;

    @BindView(R.id.img_video)
    public View videoImg;

    /**
     * @param view the root {@link View} that represents a list item
     */
    public HighlightViewHolder(
            View view,
            int placeholderRes,
            float defaultCornerRadius,
            Picasso picasso,
            Picasso backgroundPicasso,
            Function1<? super String, Unit> onClick) {
        super(view);

        this.placeholderRes = placeholderRes;
        this.defaultCornerRadius = defaultCornerRadius;
        this.picasso = picasso;
        this.backgroundPicasso = backgroundPicasso;
        this.onClick = (Function1<String, Unit>) onClick;

        // Fills the @BindView fields at construction, so bind can use them on every later call.
        ButterKnife.bind(this, this.itemView);
    }

    public final void bind(Highlight item, Transformation transformation) {
        // The item is stored first because the click listener and the deferred background load
        // read it back through getItem.
        super.bindItem(item);

        // The id is read at tap time, so after a rebind the tap reports the new highlight.
        this.pictureImage.setOnClickListener(v -> onClick.invoke(getItem().getId()));

        // Cancelling and clearing both images keeps a recycled holder from showing the previous
        // highlight or receiving its late results.
        this.picasso.cancelRequest(this.pictureImage);
        this.pictureImage.setImageDrawable(null);
        getVideoImg().setVisibility(item.getType() == AnswerType.VIDEO ? View.VISIBLE : View.GONE);
        backgroundPicasso.cancelRequest(backgroundImageView);
        backgroundImageView.setImageDrawable(null);

        switch (item.getType()) {
            case PHOTO:
                AnswerMedia media = item.getPhoto();
                if (media == null) {
                    break;
                }

                // A gradient takes precedence over a background image; with neither, only the
                // picture loads.
                if (media.background != null) {
                    AnswerBackground background = media.background;

                    if (background.colorGradient != null) {
                        ColorGradient gradient = background.colorGradient;

                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // cannot parse.
                        int bgColor1 = Color.parseColor(gradient.startColor);
                        int bgColor2 = Color.parseColor(gradient.endColor);
                        // Taking the radii from the transformation keeps the gradient's corners in
                        // line with the rounded picture above it; any transformation that is not a
                        // CornerRadii gives all four corners defaultCornerRadius.
                        float topLeftRadius = transformation instanceof CornerRadii ? ((CornerRadii) transformation).getTopLeftRadius() : defaultCornerRadius;
                        float bottomLeftRadius = transformation instanceof CornerRadii ? ((CornerRadii) transformation).getBottomLeftRadius() : defaultCornerRadius;
                        float topRightRadius = transformation instanceof CornerRadii ? ((CornerRadii) transformation).getTopRightRadius() : defaultCornerRadius;
                        float bottomRightRadius = transformation instanceof CornerRadii ? ((CornerRadii) transformation).getBottomRightRadius() : defaultCornerRadius;
                        int color1 = bgColor1;
                        int color2 = bgColor2;
                        // the remaining optional arguments use their defaults
                        GradientDrawable drawable = DrawableUtils.createGradientDrawable(gradient.orientation, new int[]{color1, color2}, 0, 0, 0, 0f, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, 60, null);
                        // The stroke is 2 pixels wide in color 0, which is fully transparent.
                        drawable.setStroke(2, 0);
                        backgroundImageView.setImageDrawable(drawable);
                    } else if (background.image != null) {
                        final AnswerBackgroundImage backgroundImage = background.image;

                        // the size of the image depends on the view width, so wait for layout
                        if (backgroundImageView.getWidth() <= 0) {
                            final ViewTreeObserver vto = backgroundImageView.getViewTreeObserver();
                            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    final ViewTreeObserver vto = backgroundImageView.getViewTreeObserver();
                                    // The listener removes itself first, so it runs only once.
                                    vto.removeOnPreDrawListener(this);

                                    // A holder bound to another highlight since then keeps its own background.
                                    if (getItem() == item) {
                                        loadBackgroundImage(backgroundImage, transformation);
                                    }

                                    // Returning true lets the pending draw go ahead.
                                    return true;
                                }
                            });
                        } else {
                            loadBackgroundImage(backgroundImage, transformation);
                        }
                    }
                }

                // The picture uses the first listed size, and this load runs whether or not a
                // background was set; an empty sizes array makes ArraysKt.first throw
                // NoSuchElementException.
                this.picasso.load(ArraysKt.first(media.sizes).url)
                        .placeholder(this.placeholderRes)
                        .centerCrop()
                        .fit()
                        .transform(transformation)
                        .into(this.pictureImage);
                break;
            case VIDEO:
                Screenshot screenshot = item.getVideo();

                if (screenshot == null) {
                    break;
                }

                final String screenshotUrl = screenshot.screenshotUrl;

                // A blank screenshot URL leaves the picture cleared, showing neither a placeholder
                // nor an image.
                if (!StringsKt.isBlank(screenshotUrl)) {
                    this.picasso.load(screenshot.screenshotUrl)
                            .placeholder(this.placeholderRes)
                            .fit()
                            .centerCrop()
                            .transform(transformation)
                            .into(this.pictureImage);
                }

                break;
            // Other types keep both images cleared, with the video mark hidden.
            default:
                // no actions
                break;
        }
    }

    /**
     * Picks the size with AnswerImageHelper.pickSizeForWidth using the row's width, not the
     * background view's. noFade shows the image without Picasso's fade-in, and the same
     * transformation as the picture shapes it.
     */
    private void loadBackgroundImage(AnswerBackgroundImage backgroundImage, Transformation transformation) {
        backgroundPicasso.load(AnswerImageHelper.pickSizeForWidth(backgroundImage.sizes, this.itemView.getWidth()).url)
                .fit()
                .centerCrop()
                .noFade()
                .transform(transformation)
                .into(this.backgroundImageView);
    }

    public final ImageView getBackgroundImageView() {
        return this.backgroundImageView;
    }

    public final ImageView getPictureImage() {
        return this.pictureImage;
    }

    public final View getVideoImg() {
        return this.videoImg;
    }
}
