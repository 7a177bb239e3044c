/*
 * Binds a search option widget made of an attention icon, an icon and a title text. Unlike the
 * other bindings here, its root is the caller's parent view. inflate adds widget_search_option
 * straight into parent and then binds parent itself, so the three IDs are searched under parent
 * and getRoot returns parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchOptionBinding implements ViewBinding {
    /**
     * Typed as a plain View because any parent ViewGroup can serve as the root, and bind applies
     * no cast to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView attentionIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    private SearchOptionBinding(@NonNull View rootView, @NonNull AppCompatImageView attentionIcon,
            @NonNull ImageView icon, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.attentionIcon = attentionIcon;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_attention;
            AppCompatImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
            if (attentionIcon != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.title;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new SearchOptionBinding(rootView, attentionIcon, icon, titleText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchOptionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so this explicit check throws before any inflation
        // happens when parent is null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null at this point.
        inflater.inflate(R.layout.widget_search_option, parent);
        // Binding parent rather than the inflate result makes parent the root, and its other
        // children are also searched for these IDs.
        return bind(parent);
    }
}
