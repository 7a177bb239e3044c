/*
 * Binds a chat list item rooted in a LinearLayout: an animated image view, an avatar, a progress
 * bar and two date texts. inflate creates the item from list_item_chat_giphy_from and passes it to
 * bind. bind resolves the five children in order and throws on the first absent one. Callers
 * therefore get either a binding with every field set or an exception, never a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiphyMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView dateText;

    /**
     * The two date texts are bound from separate IDs, text_date and text_header_date, and both are
     * required.
     */
    @NonNull
    public final TextView headerDateText;

    private GiphyMessageBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifView,
            @NonNull ImageView avatarImage, @NonNull ProgressBar progressBar,
            @NonNull TextView dateText, @NonNull TextView headerDateText) {
        this.rootView = rootView;
        this.gifView = gifView;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.headerDateText = headerDateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiphyMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order gif_view, img_avatar, progress_bar, text_date,
        // text_header_date, and id tracks the current step. The error therefore names the earliest
        // missing one. Example: with both text_date and text_header_date absent, only text_date is
        // reported.
        missingId: {
            id = R.id.gif_view;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView != null) {
                id = R.id.img_avatar;
                ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.text_date;
                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {
                            id = R.id.text_header_date;
                            TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
                            if (headerDateText != null) {
                                return new GiphyMessageBinding((LinearLayout) rootView, gifView, avatarImage,
                                        progressBar, dateText, headerDateText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GiphyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout params but not attached here. Attaching
        // is done explicitly so that the inflated root, rather than parent, is what reaches bind.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.list_item_chat_giphy_from, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks only the children, so the root passed here must also be a LinearLayout, or
        // the cast inside bind fails.
        return bind(root);
    }
}
