/*
 * Wraps an inflated chat answer-error list item and keeps typed references to its named child
 * views, so callers reach them without repeated lookups. inflate builds the tree from the
 * list_item_chat_answer_to_error layout and passes it to bind. bind looks up each child by id in a
 * fixed order and throws if one is absent; otherwise it hands all of them to the private
 * constructor, together with the root cast to LinearLayout. After construction the binding keeps
 * no other state and does no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerFrameLayout;

public final class ChatAnswerErrorItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as LinearLayout rather than the
     * plain View that the ViewBinding interface declares.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RoundedCornerFrameLayout answerContainer;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView answerExpiredText;

    @NonNull
    public final TextView answerPrivateText;

    @NonNull
    public final TextView commentedText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView headerDateText;

    @NonNull
    public final TextView messageText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ChatAnswerErrorItemBinding(@NonNull LinearLayout root, @NonNull Barrier barrier,
            @NonNull RoundedCornerFrameLayout answerContainer,
            @NonNull ImageView backgroundImage, @NonNull ImageView pictureImage,
            @NonNull TextView answerExpiredText, @NonNull TextView answerPrivateText,
            @NonNull TextView commentedText, @NonNull TextView dateText,
            @NonNull TextView headerDateText, @NonNull TextView messageText) {
        this.root = root;
        this.barrier = barrier;
        this.answerContainer = answerContainer;
        this.backgroundImage = backgroundImage;
        this.pictureImage = pictureImage;
        this.answerExpiredText = answerExpiredText;
        this.answerPrivateText = answerPrivateText;
        this.commentedText = commentedText;
        this.dateText = dateText;
        this.headerDateText = headerDateText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatAnswerErrorItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets LayoutInflater generate layout params
        // from parent, so the root keeps the sizing declared in XML. Attaching is then done
        // separately by addView, and only when requested.
        View root = inflater.inflate(R.layout.list_item_chat_answer_to_error, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAnswerErrorItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message below
        int id;
        // Each failed lookup jumps straight to the throw below, and id still holds the id just
        // searched. Lookups search only beneath rootView, so the message names the first absent
        // view in this order, and later views are never checked.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.container_answer;
            RoundedCornerFrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.img_background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.img_picture;
            ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
            if (pictureImage == null) {
                break missingId;
            }

            id = R.id.text_answer_expired;
            TextView answerExpiredText = ViewBindings.findChildViewById(rootView, id);
            if (answerExpiredText == null) {
                break missingId;
            }

            id = R.id.text_answer_is_private;
            TextView answerPrivateText = ViewBindings.findChildViewById(rootView, id);
            if (answerPrivateText == null) {
                break missingId;
            }

            id = R.id.text_commented;
            TextView commentedText = ViewBindings.findChildViewById(rootView, id);
            if (commentedText == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.text_header_date;
            TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
            if (headerDateText == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast is unchecked, so a root that is not a LinearLayout throws
            // ClassCastException here even when every child was found.
            return new ChatAnswerErrorItemBinding((LinearLayout) rootView, barrier, answerContainer,
                    backgroundImage, pictureImage, answerExpiredText, answerPrivateText, commentedText,
                    dateText, headerDateText, messageText);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // text_date gives a message ending in id/text_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
