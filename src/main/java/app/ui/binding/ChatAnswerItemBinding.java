/*
 * Binds a chat answer list item: a LinearLayout root with a rounded answer container, three
 * ImageViews and six TextViews. inflate builds the item from its layout and delegates to bind.
 * bind fetches the ten child views in a fixed order and stops at the first absent one. The binding
 * holds them as final fields, so callers set content through these references instead of repeating
 * view lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerFrameLayout;

public final class ChatAnswerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RoundedCornerFrameLayout answerContainer;

    @NonNull
    public final ImageView avatarImage;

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
     * Private, so instances come only from bind, which passes each argument only after finding it
     * non-null.
     */
    private ChatAnswerItemBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull RoundedCornerFrameLayout answerContainer,
                                  @NonNull ImageView avatarImage,
                                  @NonNull ImageView backgroundImage,
                                  @NonNull ImageView pictureImage,
                                  @NonNull TextView answerExpiredText,
                                  @NonNull TextView answerPrivateText,
                                  @NonNull TextView commentedText,
                                  @NonNull TextView dateText,
                                  @NonNull TextView headerDateText,
                                  @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.answerContainer = answerContainer;
        this.avatarImage = avatarImage;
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
    public @NonNull LinearLayout getRoot() {
      
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     * With false, parent only supplies layout parameters during inflation.
     */
    @NonNull
    public static ChatAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
      
        // Passing false keeps the inflater from attaching the view, so root is the item itself and
        // not parent.
        View root = inflater.inflate(R.layout.list_item_chat_answer_from, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAnswerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so when a break leaves this block
        // the message below names exactly that view. Example: if text_answer_is_private is
        // missing, the first five lookups succeed, id holds R.id.text_answer_is_private, and the
        // later views are never searched.
        missingId: {
        
            id = R.id.container_answer;
            RoundedCornerFrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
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

            // The cast needs the root to be a LinearLayout. Any other type throws
            // ClassCastException here, after all ten lookups have succeeded.
            return new ChatAnswerItemBinding((LinearLayout) rootView, answerContainer, avatarImage,
                    backgroundImage, pictureImage, answerExpiredText, answerPrivateText, commentedText,
                    dateText, headerDateText, messageText);
        }
        // getResourceName turns the numeric ID into a package:type/entry string, such as one
        // ending in id/text_message, and the NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
