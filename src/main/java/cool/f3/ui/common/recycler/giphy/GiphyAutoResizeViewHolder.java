/*
 * Adds a progress bar and up-front sizing to the gif holder. When a load starts, it sizes the gif
 * view from the downsampled rendition's width and height and the max_gif_preview_height dimension,
 * then shows the progress bar. The bar is hidden once the drawable arrives.
 */
package cool.f3.ui.common.recycler.giphy;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cool.f3.R;
import cool.f3.api.rest.model.v1.GiphyGif;
import cool.f3.api.rest.model.v1.GiphyImage;
import cool.f3.data.giphy.GiphyFunctions;
import cool.app.utils.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.droidsonroids.gif.GifImageView;

public final class GiphyAutoResizeViewHolder extends AGiphyViewHolder {
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    private final Resources resources;

    public GiphyAutoResizeViewHolder(View v, GiphyFunctions giphyFunctions,
                                     Function1<? super GiphyGif, Unit> clickListener) {
        super(v, giphyFunctions, clickListener);

        // Kept from the item view so dimension lookups need no context later.
        this.resources = v.getResources();
    }

    private void resizeGif(GifImageView gif, GiphyImage image) {
        final float maxHeight = this.resources.getDimension(R.dimen.max_gif_preview_height);
        final Size size = GiphyFunctions.Companion.sizeByHeight(maxHeight, image.getWidth(), image.getHeight());
        // Fixing the size before any bytes arrive keeps the row's height from changing when the
        // gif appears.
        gif.setLayoutParams(new LinearLayout.LayoutParams(size.getWidth(), size.getHeight()));
    }

    @Override
    protected void onImageLoaded() {
        // GONE, so the finished bar takes no space in the layout.
        this.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    protected void onLoadStarted() {
        final GifImageView gif = this.getGifView();
        final GiphyGif giphy = this.getItem();
        // Uses the same rendition that the parent downloads, so the reserved size matches the
        // image that is loaded.
        this.resizeGif(gif, giphy.getImages().getFixedHeightDownsampled());
        this.getProgressBar().setVisibility(View.VISIBLE);
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }
}
