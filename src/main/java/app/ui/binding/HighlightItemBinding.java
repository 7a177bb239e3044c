/*
 * Inflates and binds a highlight list item rooted in a ConstraintLayout with three image views: a
 * background image, a picture and a video image. inflate builds the tree from list_item_highlight
 * and hands it to bind, which finds the three images by id in order and wraps them with the root,
 * or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class HighlightItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgBackgroundImage;

    @NonNull
    public final AppCompatImageView imgPicture;

    @NonNull
    public final AppCompatImageView imgVideo;

    private HighlightItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgBackgroundImage,
            @NonNull AppCompatImageView imgPicture, @NonNull AppCompatImageView imgVideo) {
        this.rootView = rootView;
        this.imgBackgroundImage = imgBackgroundImage;
        this.imgPicture = imgPicture;
        this.imgVideo = imgVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching waits until after inflation,
        // and with attachToParent true a null parent makes addView fail.
        View root = inflater.inflate(R.layout.list_item_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A null lookup breaks out here, skipping the constructor, so id names the missing image.
        missingId: {
            id = R.id.img_background_image;
            AppCompatImageView imgBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (imgBackgroundImage == null) {
                break missingId;
            }

            id = R.id.img_picture;
            AppCompatImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.img_video;
            AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            // The ConstraintLayout cast follows all three lookups, so a wrong root type surfaces
            // as ClassCastException only when every image is present.
            return new HighlightItemBinding((ConstraintLayout) rootView, imgBackgroundImage,
                    imgPicture, imgVideo);
        }
        // With both picture and video absent, the img_picture check fails first, so only that name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
