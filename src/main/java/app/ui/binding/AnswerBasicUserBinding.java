/*
 * Holds typed references to the four child views of the list_item_answer_basic_user layout, whose
 * root is a ConstraintLayout. inflate builds the layout and hands it to bind. bind looks up each
 * required child by ID and throws if any is absent, so every public field is non-null once an
 * instance exists. The constructor is private, so these two static methods are the only ways to
 * get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class AnswerBasicUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final AppCompatImageView imgVerifiedAccount;

    @NonNull
    public final TextView textUserCredentials;

    @NonNull
    public final TextView textUsername;

    private AnswerBasicUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
                                   @NonNull AppCompatImageView imgVerifiedAccount,
                                   @NonNull TextView textUserCredentials,
                                   @NonNull TextView textUsername) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgVerifiedAccount = imgVerifiedAccount;
        this.textUserCredentials = textUserCredentials;
        this.textUsername = textUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerBasicUserBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so parent only supplies layout parameters and
        // attaching is done separately below. When attachToParent is true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.list_item_answer_basic_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AnswerBasicUserBinding.bind(root);
    }

    @NonNull
    public static AnswerBasicUserBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so after a break it names the first child that
        // was missing, and with several missing only the earliest in this order is reported. For
        // example, if only img_verified_account is absent, the block exits at its check and the
        // exception names that ID.
        missingId:
        {
            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_verified_account;
            AppCompatImageView imgVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
            if (imgVerifiedAccount == null) {
                break missingId;
            }

            id = R.id.text_user_credentials;
            TextView textUserCredentials = ViewBindings.findChildViewById(rootView, id);
            if (textUserCredentials == null) {
                break missingId;
            }

            id = R.id.text_username;
            TextView textUsername = ViewBindings.findChildViewById(rootView, id);
            if (textUsername == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout, and binding a view of any other
            // class throws ClassCastException here.
            return new AnswerBasicUserBinding((ConstraintLayout) rootView, imgAvatar, imgVerifiedAccount,
                    textUserCredentials, textUsername);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
