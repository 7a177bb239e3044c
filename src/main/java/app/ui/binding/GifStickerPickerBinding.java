/*
 * Binds a GIF and sticker picker whose root is the app's AnswerViewGroup, exposing a GIF
 * container, a sticker list, a search bar, a no-results text and a thumb view. bind resolves the
 * five children in order and builds the binding only if each one is found; otherwise it throws,
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.SearchBar;

public final class GifStickerPickerBinding implements ViewBinding {
    /**
     * Typed as AnswerViewGroup, so getRoot hands that class to callers directly, with no cast on
     * their side.
     */
    @NonNull
    private final AnswerViewGroup rootView;

    @NonNull
    public final ConstraintLayout containerGif;

    @NonNull
    public final RecyclerView recyclerViewStickers;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final AppCompatTextView textNoGifFound;

    /**
     * Held as a plain View, so any view class under thumb_view passes the lookup.
     */
    @NonNull
    public final View thumbView;

    private GifStickerPickerBinding(@NonNull AnswerViewGroup rootView, @NonNull ConstraintLayout containerGif,
            @NonNull RecyclerView recyclerViewStickers, @NonNull SearchBar searchBar,
            @NonNull AppCompatTextView textNoGifFound, @NonNull View thumbView) {
        this.rootView = rootView;
        this.containerGif = containerGif;
        this.recyclerViewStickers = recyclerViewStickers;
        this.searchBar = searchBar;
        this.textNoGifFound = textNoGifFound;
        this.thumbView = thumbView;
    }

    @Override
    @NonNull
    public AnswerViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static GifStickerPickerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        // Example: if only search_bar is absent, container_gif and recycler_view_stickers are
        // found, the third step breaks, and the message names search_bar.
        missingId: {
            id = R.id.container_gif;
            ConstraintLayout containerGif = ViewBindings.findChildViewById(rootView, id);
            if (containerGif == null) {
                break missingId;
            }

            id = R.id.recycler_view_stickers;
            RecyclerView recyclerViewStickers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewStickers == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.text_no_gif_found;
            AppCompatTextView textNoGifFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoGifFound == null) {
                break missingId;
            }

            id = R.id.thumb_view;
            View thumbView = ViewBindings.findChildViewById(rootView, id);
            if (thumbView == null) {
                break missingId;
            }

            // The view passed to bind must be an AnswerViewGroup; any other class throws a
            // ClassCastException here.
            return new GifStickerPickerBinding((AnswerViewGroup) rootView, containerGif,
                    recyclerViewStickers, searchBar, textNoGifFound, thumbView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
