/*
 * Wraps a placeholder list item that has no child views to bind, so the binding holds only its
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cool.app.R;

public final class ChatPlaceholderItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ChatPlaceholderItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPlaceholderItemBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only step that fails on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChatPlaceholderItemBinding(rootView);
    }

    @NonNull
    public static ChatPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only the layout params; attaching
        // is done by hand below, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.list_item_chat_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
