/*
 * Binds a FrameLayout-rooted item holding a GifImageView, a ProgressBar and a plain View. Two
 * inflate overloads build the item layout and pass it to bind. bind checks gif_view, progress_bar
 * and view_frame in that order and throws, naming the first ID that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifViewHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View viewFrame;

    private GifViewHolderBinding(@NonNull FrameLayout rootView, @NonNull GifImageView gifView,
                                 @NonNull ProgressBar progressBar, @NonNull View viewFrame) {
        this.rootView = rootView;
        this.gifView = gifView;
        this.progressBar = progressBar;
        this.viewFrame = viewFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. With a null parent, LayoutInflater
        // ignores the root's layout_ attributes, so the caller has to set layout parameters if it
        // needs them.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching is done with addView below. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.layout_gif_mode_giphy_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static GifViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.gif_view;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_frame;
            // Looked up as a plain View, so a view of any class with this ID satisfies the check.
            View viewFrame = ViewBindings.findChildViewById(rootView, id);
            if (viewFrame == null) {
                break missingId;
            }

            return new GifViewHolderBinding((FrameLayout) rootView, gifView, progressBar, viewFrame);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
