/*
 * Binds the views of a media thumbnail whose layout is inflated directly into a caller's parent,
 * so that parent becomes the binding's root. inflate adds the layout's views to parent and then
 * runs bind on that parent. bind looks up each required id among the children in a fixed order and
 * returns an instance or throws for the first one that is absent. getRoot therefore returns
 * whatever view was passed to bind, typed only as View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class WidgetMediaThumbnailBinding implements ViewBinding {
    /**
     * Typed as View and stored without a cast, so any view class is accepted as the root.
     */
    @NonNull private final View rootView;
    @NonNull public final View anchor;
    @NonNull public final AppCompatImageView btnRemoveTopic;
    @NonNull public final CardView containerMedia;
    @NonNull public final AppCompatImageView icVideo;
    @NonNull public final AppCompatImageView imgAvatar;
    @NonNull public final AppCompatImageView imgBackground;
    @NonNull public final AppCompatImageView imgPicture;
    @NonNull public final TextView textTopic;
    private WidgetMediaThumbnailBinding(@NonNull View rootView, @NonNull View anchor,
            @NonNull AppCompatImageView btnRemoveTopic, @NonNull CardView containerMedia,
            @NonNull AppCompatImageView icVideo, @NonNull AppCompatImageView imgAvatar,
            @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgPicture,
            @NonNull TextView textTopic) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.btnRemoveTopic = btnRemoveTopic;
        this.containerMedia = containerMedia;
        this.icVideo = icVideo;
        this.imgAvatar = imgAvatar;
        this.imgBackground = imgBackground;
        this.imgPicture = imgPicture;
        this.textTopic = textTopic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null argument, so parent is checked explicitly and
        // a null fails at once with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are attached straight to the parent, which then serves as the root.
        inflater.inflate(R.layout.widget_media_thumbnail, parent);
        // bind receives the parent, so its child search covers every view already in that parent;
        // if the parent held views with the same ids before this call, the earliest child holding
        // a match is returned instead of the newly added one.
        return bind(parent);
    }

    @NonNull
    public static WidgetMediaThumbnailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.btn_remove_topic;
            AppCompatImageView btnRemoveTopic = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveTopic == null) {
                break missingId;
            }

            id = R.id.container_media;
            CardView containerMedia = ViewBindings.findChildViewById(rootView, id);
            if (containerMedia == null) {
                break missingId;
            }

            id = R.id.ic_video;
            AppCompatImageView icVideo = ViewBindings.findChildViewById(rootView, id);
            if (icVideo == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_background;
            AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_picture;
            AppCompatImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.text_topic;
            TextView textTopic = ViewBindings.findChildViewById(rootView, id);
            if (textTopic == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so the only requirement on the tree is
            // that all eight ids are found among its children.
            return new WidgetMediaThumbnailBinding(rootView, anchor, btnRemoveTopic, containerMedia,
                    icVideo, imgAvatar, imgBackground, imgPicture, textTopic);
        }
        // Reached only after a break, with id naming the failed lookup; an absent ic_video, for
        // example, gives a message ending in id/ic_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
