/*
 * Shows a Giphy GIF in a chat message. bind sizes the view from the downsampled image's aspect
 * ratio, shows a placeholder and progress bar, and starts an asynchronous download that decodes
 * the bytes into a GIF drawable. The view's tag holds the id of the GIF being shown or loaded, so
 * rebinding the same message skips reloading. Cancelling a running load or a failed load clears
 * the tag, so the next bind loads again. A tap passes the GIF's URL to the optional click
 * listener.
 */
package cool.f3.ui.chat.messages.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.db.entities.GiphyEntity;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.giphy.model.GiphyBlob;
import cool.f3.giphy.model.GiphyImage;
import cool.f3.utils.ImageSize;
import cool.f3.utils.rx.ErrorConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifImageView;

/**
 * Displays Giphy image in the chat message
 */
public class AGiphyMessageViewHolder extends AMessageViewHolder implements View.OnClickListener {
    private final Resources resources;
    private final GiphyFunctions giphyFunctions;

    @BindView(R.id.gif_view) public GifImageView gifView;
    @BindView(R.id.progress_bar) public View progressBar;

    private Function1<? super String, Unit> clickListener;
    private Disposable disposable;

    public AGiphyMessageViewHolder(View view, GiphyFunctions giphyFunctions) {
        super(view);
        this.resources = view.getResources();
        this.giphyFunctions = giphyFunctions;
        ButterKnife.bind(this, view);
        this.gifView.setOnClickListener(this);
    }

    /**
     * Landscape or square images are fitted to the maximum width and tall images to the maximum
     * height; for example, 200x100 gives a ratio of 2, so the width limit applies.
     */
    private void resizeForImage(GiphyImage image) {
        ImageSize imageSize;
        if ((float) image.width / image.height >= 1f) {
            float maxWidth = this.resources.getDimension(R.dimen.chat_giphy_max_width);
            imageSize = GiphyFunctions.Companion.imageSizeForWidth(maxWidth, image.width, image.height);
        } else {
            float maxHeight = this.resources.getDimension(R.dimen.chat_giphy_max_height);
            imageSize = GiphyFunctions.Companion.imageSizeForHeight(maxHeight, image.width, image.height);
        }
        applyImageSize(imageSize);
    }

    private void loadGif(GiphyBlob giphy) {
        // Any earlier download is disposed first, so a stale result cannot land in a recycled
        // view.
        cancelLoading();
        this.progressBar.setVisibility(View.VISIBLE);

        // Download off the main thread, decode the bytes into a GIF drawable, then show it on the main thread
        this.disposable = this.giphyFunctions.downloadGif(giphy)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap((bytes) -> io.reactivex.rxjava3.core.Single.fromCallable(() ->
                new pl.droidsonroids.gif.GifDrawableBuilder()
                    .from(bytes)
                    .build()
            ))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((gifDrawable) -> {
                // A successful load hides the progress bar and shows the GIF.
                this.progressBar.setVisibility(View.GONE);
                this.gifView.setImageDrawable(gifDrawable);
            }, (error) -> {
                // A failed load hides the progress bar and clears the tag, so the next bind retries.
                this.progressBar.setVisibility(View.GONE);
                this.gifView.setTag(null);
                new ErrorConsumer().accept(error);
            });
    }

    /**
     * Reuses the existing layout params when present, so only width and height change; a fresh
     * LinearLayout params object is created only when the view has none.
     */
    private void applyImageSize(ImageSize imageSize) {
        ViewGroup.LayoutParams layoutParams;
        if (this.gifView.getLayoutParams() != null) {
            layoutParams = this.gifView.getLayoutParams();
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = imageSize.getWidth();
        layoutParams.height = imageSize.getHeight();
        this.gifView.setLayoutParams(layoutParams);
    }

    public void setClickListener(Function1<? super String, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ChatMessage t) {
        super.bind(t);

        GiphyEntity giphy = t.getGiphy();
        // A message without a Giphy entity leaves the view as it was, and an id equal to the tag
        // means this view already shows or loads that GIF, so nothing is redone.
        if (giphy != null && !Intrinsics.areEqual(giphy.getId(), gifView.getTag())) {
            this.gifView.setImageResource(R.drawable.bg_white_three_radius20);
            this.progressBar.setVisibility(View.VISIBLE);
            resizeForImage(giphy.getBlob().images.fixedHeightDownsampled);
            loadGif(giphy.getBlob());
            this.gifView.setTag(giphy.getId());
        }
    }

    /**
     * Clears the tag only when a running load is actually cancelled, so the next bind of that
     * message starts the download again; a finished load keeps its tag.
     */
    public void cancelLoading() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.gifView.setTag(null);
        }
    }

    /**
     * Taps are ignored when the current item has no Giphy or no listener is set.
     */
    @Override
    public void onClick(View v) {
        GiphyEntity giphyEntity = getItem().getGiphy();
        if (giphyEntity != null) {
            Function1<? super String, Unit> listener = this.clickListener;
            if (listener != null) {
                listener.invoke(GiphyFunctions.Companion.getGiphyUrl(giphyEntity.getBlob()));
            }
        }
    }

    public GifImageView getGifView() {
        return gifView;
    }

    /**
     * Narrows the stored wildcard type for callers; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public Function1<String, Unit> getClickListener() {
        return (Function1<String, Unit>) clickListener;
    }

    public View getProgressBar() {
        return progressBar;
    }
}
