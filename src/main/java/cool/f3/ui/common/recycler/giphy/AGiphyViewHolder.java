/*
 * Shows one Giphy gif in a recycler row. Binding an item downloads its fixed-height downsampled
 * rendition, decodes the bytes into a GifDrawable off the main thread and sets it on gifView. A
 * click passes the bound item to the listener. The view's tag holds the id of the gif being shown,
 * so rebinding the same id skips the download. onLoadStarted and onImageLoaded are empty hooks
 * that subclasses fill in.
 */
package cool.f3.ui.common.recycler.giphy;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.api.rest.model.v1.GiphyGif;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.rx.ErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;
import pl.droidsonroids.gif.GifImageView;

public class AGiphyViewHolder extends BaseViewHolder<GiphyGif>
        implements View.OnClickListener {

    @BindView(R.id.gif_view)
    public GifImageView gifView;

    private final GiphyFunctions giphyFunctions;
    /**
     * May be null; onClick then does nothing.
     */
    private final Function1<? super GiphyGif, Unit> clickListener;
    /**
     * Subscription of the latest download, replaced on each load and cancelled by disposePending.
     */
    private Disposable disposable;

    public AGiphyViewHolder(View v, GiphyFunctions giphyFunctions,
                            Function1<? super GiphyGif, Unit> clickListener) {
        super(v);
        this.giphyFunctions = giphyFunctions;
        this.clickListener = clickListener;

        // Must come before the next line, because gifView is only assigned by this binding call.
        ButterKnife.bind(this, this.itemView);

        this.getGifView().setOnClickListener(this);
    }

    /**
     * Cancels a download still in progress so a late result cannot reach a view now bound to
     * another gif, and clears the tag so the next bind reloads whatever id it gets.
     */
    private void disposePending() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.getGifView().setTag(null);
        }
    }

    protected void onLoadStarted() {
    }

    protected void onImageLoaded() {
    }

    private void loadGif(GiphyGif gif) {
        disposePending();

        final String url = gif.getImages().getFixedHeightDownsampled().getUrl();
        // Download and decode run on the io scheduler, and the result is delivered on the main
        // thread, where the view may be touched.
        this.disposable = this.giphyFunctions
                .downloadGif(url, true)
                .flatMap(bytes -> {
                    Maybe<GifDrawable> flow;
                    // A decode failure becomes an error signal instead of a thrown exception, so
                    // it reaches ErrorConsumer and no drawable is set.
                    try {
                        flow = Maybe.just(
                                new GifDrawableBuilder()
                                        .from(bytes)
                                        .build()
                        );
                    } catch (IOException e) {
                        flow = Maybe.error(e);
                    }
                    return flow;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifDrawable -> {
                    // The hook runs just before the drawable is applied.
                    onImageLoaded();
                    this.getGifView().setImageDrawable(gifDrawable);
                }, new ErrorConsumer());
    }

    @Override
    public void bind(GiphyGif t) {
        super.bind(t);

        // Reload only when the view does not already show this gif
        if (!Intrinsics.areEqual(t.getId(), this.getGifView().getTag())) {
            // The tag is written after loadGif because its disposePending may clear the tag. For
            // example, binding id "a" and then "a" again finds tag "a" and does nothing.
            onLoadStarted();
            loadGif(t);
            this.getGifView().setTag(t.getId());
        }
    }

    public final GifImageView getGifView() {
        return gifView;
    }

    @Override
    public void onClick(View v) {
        Function1<? super GiphyGif, Unit> listener = clickListener;
        // Copied to a local so the null check and the call use the same reference.
        if (listener != null) {
            listener.invoke(getItem());
        }
    }
}
