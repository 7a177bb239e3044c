/*
 * Inflates and binds one list item, a LinearLayout holding an avatar image; inflate builds the
 * tree from the list_item_chat_is_typing layout and passes it to bind, which checks for the avatar
 * and wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ChatTypingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    private ChatTypingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTypingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_chat_is_typing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTypingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            return new ChatTypingItemBinding((LinearLayout) rootView, imgAvatar);
        }
        // Reached only when the avatar lookup fails, so the message always names img_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
