/*
 * Binds a chat list item from R.layout.list_item_chat_answer_to to its LinearLayout root and
 * eleven child views: an answer container, a picture, a background image and several text labels.
 * inflate creates the view tree, optionally adds it to a parent and then calls bind. bind finds
 * each child by id in a fixed order, and the first missing one ends the search with a
 * NullPointerException that names it. The root is cast and the binding built only after all eleven
 * are found, so no instance has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerFrameLayout;

public final class ChatAnswerItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RoundedCornerFrameLayout comes from cool.f3.ui.widget.rounded, and the view under
     * container_answer must be of that class or bind throws ClassCastException.
     */
    @NonNull
    public final RoundedCornerFrameLayout answerContainer;

    @NonNull
    public final FrameLayout textCommentedContainer;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final TextView textAnswerExpired;

    @NonNull
    public final TextView textAnswerIsPrivate;

    @NonNull
    public final TextView textCommented;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textHeaderDate;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textSeen;

    /**
     * Nine parameters are TextView or ImageView, so a call that swaps two of them still compiles;
     * the order must match the return statement in bind exactly.
     */
    private ChatAnswerItemBinding2(@NonNull LinearLayout rootView,
            @NonNull RoundedCornerFrameLayout answerContainer,
            @NonNull FrameLayout textCommentedContainer, @NonNull ImageView imgBackground,
            @NonNull ImageView imgPicture, @NonNull TextView textAnswerExpired,
            @NonNull TextView textAnswerIsPrivate, @NonNull TextView textCommented,
            @NonNull TextView textDate, @NonNull TextView textHeaderDate,
            @NonNull TextView textMessage, @NonNull TextView textSeen) {
        this.rootView = rootView;
        this.answerContainer = answerContainer;
        this.textCommentedContainer = textCommentedContainer;
        this.imgBackground = imgBackground;
        this.imgPicture = imgPicture;
        this.textAnswerExpired = textAnswerExpired;
        this.textAnswerIsPrivate = textAnswerIsPrivate;
        this.textCommented = textCommented;
        this.textDate = textDate;
        this.textHeaderDate = textHeaderDate;
        this.textMessage = textMessage;
        this.textSeen = textSeen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAnswerItemBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only for layout params. The addView
        // below attaches the view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_chat_answer_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with root already placed in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ChatAnswerItemBinding2 bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was looked up last.
        int id;
        missingId: {
            // The id differs from the field name answerContainer. Likewise
            // container_text_commented feeds textCommentedContainer and img_background_image feeds
            // imgBackground, so renaming an id must be done in these lookups.
            id = R.id.container_answer;
            RoundedCornerFrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.container_text_commented;
            FrameLayout textCommentedContainer = ViewBindings.findChildViewById(rootView, id);
            if (textCommentedContainer == null) {
                break missingId;
            }

            id = R.id.img_background_image;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_picture;
            ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            // Example: with container_answer through img_picture found but text_answer_expired
            // absent, id is R.id.text_answer_expired when the break fires. Only that id is
            // reported, whatever else is missing further on.
            id = R.id.text_answer_expired;
            TextView textAnswerExpired = ViewBindings.findChildViewById(rootView, id);
            if (textAnswerExpired == null) {
                break missingId;
            }

            id = R.id.text_answer_is_private;
            TextView textAnswerIsPrivate = ViewBindings.findChildViewById(rootView, id);
            if (textAnswerIsPrivate == null) {
                break missingId;
            }

            id = R.id.text_commented;
            TextView textCommented = ViewBindings.findChildViewById(rootView, id);
            if (textCommented == null) {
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

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_seen;
            TextView textSeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeen == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the root is another kind of
            // view, even though all eleven children were found.
            return new ChatAnswerItemBinding2((LinearLayout) rootView, answerContainer, textCommentedContainer, imgBackground, imgPicture, textAnswerExpired, textAnswerIsPrivate, textCommented, textDate, textHeaderDate, textMessage, textSeen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
