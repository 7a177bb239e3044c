/*
 * Shows a chat photo message in an ImageView through Picasso, sizing the view to configured
 * maximum dimensions and hiding a progress bar when a load ends. bind picks one of three sources:
 * the local URI and dimensions while media is uploading, the server's list of photo sizes, or a
 * bare URI loaded without resizing. Both sized paths choose the bounding axis from the aspect
 * ratio, write the result into the view's layout params, then pass it to loadPhoto. A click
 * reports to an optional callback the URL of the widest size no wider than the screen.
 */
package cool.f3.ui.chat.messages.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.api.model.Photo;
import cool.f3.api.model.PhotoSize;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.db.pojo.MessageMedia;
import cool.f3.image.transform.RoundedCornersTransformation;
import cool.f3.utils.ImageSize;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class APhotoMessageViewHolder extends AMessageViewHolder implements View.OnClickListener {
    @BindView(R.id.img_picture)
    public ImageView pictureImg;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    private final Resources resources;

    private final RoundedCornersTransformation roundedTransform;

    private final Picasso picasso;

    /**
     * Screen width in pixels, read once here; onClick uses it as the inclusive upper bound for the
     * size whose URL it reports.
     */
    private final int screenWidth;
    private Function1<? super String, Unit> urlCallback;

    public APhotoMessageViewHolder(View view, Picasso picassoForChatPhotos) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picassoForChatPhotos, "picassoForChatPhotos");

        picasso = picassoForChatPhotos;
        resources = view.getResources();
        // The corner radius comes from a dimension resource in pixels, and this one transformation
        // object is reused for every load.
        roundedTransform = new RoundedCornersTransformation(
            view.getResources().getDimensionPixelSize(R.dimen.chat_photo_corner_radius),
            0);
        screenWidth = resources.getDisplayMetrics().widthPixels;
        // Binding must come before the next line, because pictureImg stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        getPictureImg().setOnClickListener(this);
    }

    /**
     * Fits the image to the configured maximum height with GiphyFunctions.sizeByHeight and writes
     * that size into the view's layout params before returning it, so the view is sized before
     * loadPhoto starts the request.
     */
    private ImageSize scaleByHeight(PhotoSize photoSize) {
        float maxHeight = resources.getDimension(R.dimen.chat_photo_max_height);

        ImageSize size = GiphyFunctions.Companion.sizeByHeight(maxHeight, photoSize.width, photoSize.height);
        applyLayoutSize(size);

        return size;
    }

    /**
     * Width-bounded counterpart of scaleByHeight, with the same side effect on layout params.
     */
    private ImageSize scaleByWidth(PhotoSize photoSize) {
        float maxWidth = resources.getDimension(R.dimen.chat_photo_max_width);

        ImageSize size = GiphyFunctions.Companion.sizeByWidth(maxWidth, photoSize.width, photoSize.height);
        applyLayoutSize(size);

        return size;
    }

    /**
     * Used while media is uploading, when only local dimensions are known; if either is null, size
     * stays null and the photo loads unresized with layout params untouched.
     */
    private void loadPhotoSized(Integer width, Integer height, Uri uri) {
        ImageSize size = null;
        if (width != null && height != null) {
            // Float division: 1200x800 gives 1.5, so width is the bound, and 600x900 gives about
            // 0.67, so height is. A height of 0 yields Infinity and takes the width path, while
            // 0x0 yields NaN, which fails the test and takes the height path.
            float ratio = (float) width / height;
            if (ratio >= 1) {
                PhotoSize photoSize = new PhotoSize();
                photoSize.width = width;
                photoSize.height = height;
                size = scaleByWidth(photoSize);
            } else {
                PhotoSize photoSize = new PhotoSize();
                photoSize.width = width;
                photoSize.height = height;
                size = scaleByHeight(photoSize);
            }
        }
        loadPhoto(uri, size);
    }

    /**
     * A null URI returns without showing the progress bar or changing the view. Otherwise the bar
     * is shown, and both callbacks hide it, so it does not stay visible after a finished or failed
     * load.
     */
    private void loadPhoto(Uri uri, ImageSize size) {
        if (uri != null) {
            getProgressBar().setVisibility(View.VISIBLE);
            RequestCreator rCreator = picasso.load(uri);
            if (size != null) {
                rCreator.resize(size.getWidth(), size.getHeight());
            }
            rCreator
                .placeholder(R.drawable.bg_white_three_radius20)
                .noFade()
                .transform(roundedTransform)
                .into(getPictureImg(), new Callback() {
                    @Override
                    public void onSuccess() {
                        getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        getProgressBar().setVisibility(View.GONE);
                    }
                });
        }
    }

    /**
     * Orientation is judged from the first entry alone, so sizes must hold at least one element.
     * The entry actually loaded may be a different one, picked against the same limit, and its own
     * dimensions drive the layout size.
     */
    private void loadPhotoSizes(Photo photo) {
        PhotoSize photoSize = photo.sizes[0];
        float ratio = (float) photoSize.width / photoSize.height;
        if (ratio >= 1) {
            // Load picture by max width
            float maxWidth = resources.getDimension(R.dimen.chat_photo_max_width);
            PhotoSize size = pickSizeByWidth(maxWidth, photo.sizes);
            loadPhoto(Uri.parse(size.url), scaleByWidth(size));
        } else {
            // Load picture by max height
            float maxHeight = resources.getDimension(R.dimen.chat_photo_max_height);
            PhotoSize size = pickSizeByHeight(maxHeight, photo.sizes);
            loadPhoto(Uri.parse(size.url), scaleByHeight(size));
        }
    }

    /**
     * Scans from the last entry back and returns the first one whose height is strictly below the
     * limit, falling back to sizes[0] when none qualifies. With heights 200, 400, 800 and a limit
     * of 500, index 2 fails and index 1 passes, so the 400 entry wins.
     */
    private PhotoSize pickSizeByHeight(float maxHeight, PhotoSize[] sizes) {
        PhotoSize sizePicked = null;
        for (int i = sizes.length - 1; i >= 0; i--) {
            PhotoSize size = sizes[i];
            if (size.height < maxHeight) {
                sizePicked = size;
                break;
            }
        }

        return sizePicked != null ? sizePicked : sizes[0];
    }

    /**
     * Width counterpart of pickSizeByHeight, with the same backward scan, strict comparison and
     * sizes[0] fallback.
     */
    private PhotoSize pickSizeByWidth(float maxWidth, PhotoSize[] sizes) {
        PhotoSize sizePicked = null;
        for (int i = sizes.length - 1; i >= 0; i--) {
            PhotoSize size = sizes[i];
            if (size.width < maxWidth) {
                sizePicked = size;
                break;
            }
        }

        return sizePicked != null ? sizePicked : sizes[0];
    }

    /**
     * Reuses the view's current params when it has them, so fields other than width and height
     * keep their values; only when none exist are wrap-content LinearLayout params created.
     */
    private void applyLayoutSize(ImageSize size) {
        ViewGroup.LayoutParams layoutParams = getPictureImg().getLayoutParams() != null
            ? getPictureImg().getLayoutParams()
            : new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        getPictureImg().setLayoutParams(layoutParams);
    }

    @Override
    public void bind(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "t");
        super.bind(message);
        MessageMedia media = message.getMedia();
        if (media != null) {
            // Uploading media is shown from its local URI and dimensions, even if a Photo is
            // already attached.
            if (media.isUploading()) {
                loadPhotoSized(media.getWidth(), media.getHeight(), media.getUri());
            } else {
                if (media.getPhoto() != null) {
                    loadPhotoSizes(media.getPhoto());
                } else {
                    // Neither sizes nor dimensions are known here, so the image loads at its
                    // natural size and layout params stay as they were.
                    Uri uri = media.getUri();
                    if (uri != null) {
                        loadPhoto(uri, null);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        String url = null;
        MessageMedia media = getMessage().getMedia();
        if (media != null) {
            Photo photo = media.getPhoto();
            if (photo != null) {
                PhotoSize[] sizes = photo.sizes;
                if (sizes != null) {
                    // The bound here is inclusive, unlike the strict bound in the pick methods.
                    // With a 1080 pixel screen and widths 320, 1080 and 1600, the first two fit
                    // and the 1080 URL is reported.
                    ArrayList<PhotoSize> fittingSizes = new ArrayList<>();
                    for (PhotoSize candidate : sizes) {
                        if (candidate.width <= screenWidth) {
                            fittingSizes.add(candidate);
                        }
                    }
                    // Widest size that still fits the screen; the first one wins on ties
                    PhotoSize size = null;
                    for (PhotoSize candidate : fittingSizes) {
                        if (size == null || size.width < candidate.width) {
                            size = candidate;
                        }
                    }
                    if (size != null) {
                        url = size.url;
                    }
                }
            }
        }

        // The callback also receives null when there is no media, no photo, no sizes array or no
        // size narrow enough.
        if (urlCallback != null) {
            urlCallback.invoke(url);
        }
    }

    public final ImageView getPictureImg() {
        return this.pictureImg;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final void setUrlCallback(Function1<? super String, Unit> urlCallback) {
        this.urlCallback = urlCallback;
    }
}
