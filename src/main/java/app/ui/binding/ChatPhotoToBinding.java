/*
 * Holds typed references to the six child views of the list_item_chat_photo_to layout, which has a
 * LinearLayout root. inflate builds the view tree from that layout and passes it to bind. bind
 * finds each child by id in a fixed order. It either builds an instance through the private
 * constructor or throws a NullPointerException that names the first id it could not find. An
 * instance therefore never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import cool.app.R;

public final class ChatPhotoToBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textHeaderDate;

    @NonNull
    public final TextView textSeen;

    /**
     * This is a CircleProgressBar from the com.dinuscxj library, a different type from the
     * platform ProgressBar in progressBar. The layout must contain both views for bind to succeed.
     */
    @NonNull
    public final CircleProgressBar uploadProgressBar;

    private ChatPhotoToBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPicture,
            @NonNull ProgressBar progressBar, @NonNull TextView textDate,
            @NonNull TextView textHeaderDate, @NonNull TextView textSeen,
            @NonNull CircleProgressBar uploadProgressBar) {
        this.rootView = rootView;
        this.imgPicture = imgPicture;
        this.progressBar = progressBar;
        this.textDate = textDate;
        this.textHeaderDate = textHeaderDate;
        this.textSeen = textSeen;
        this.uploadProgressBar = uploadProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The six lookups run in field order. If both text_date and text_seen are absent, only
     * text_date is reported. The root must be a LinearLayout, or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static ChatPhotoToBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_picture;
            ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_header_date;
            TextView textHeaderDate = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderDate == null) {
                break missingId;
            }

            id = R.id.text_seen;
            TextView textSeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeen == null) {
                break missingId;
            }

            id = R.id.upload_progress_bar;
            CircleProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgressBar == null) {
                break missingId;
            }

            return new ChatPhotoToBinding((LinearLayout) rootView, imgPicture, progressBar, textDate,
                    textHeaderDate, textSeen, uploadProgressBar);
        }
        // Reached only through a break, with id still holding the lookup that failed. The message
        // carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false. With true, parent.addView is called on
     * it and a null parent throws.
     */
    @NonNull
    public static ChatPhotoToBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params that suit
        // parent without adding the view. The attach step below then happens only when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.list_item_chat_photo_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
