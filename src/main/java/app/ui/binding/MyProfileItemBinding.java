/*
 * Binds a profile list item rooted at a LinearLayout to an add button, a nested profile header, a
 * highlights header row and its label. inflate builds the item from its layout and passes the
 * result to bind. bind looks up the four children, wraps the header container in
 * ProfileHeaderBinding and builds the binding, or throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class MyProfileItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnAdd;

    /**
     * Holds the nested header binding built from the container_profile view; the raw container
     * view is not kept.
     */
    @NonNull
    public final ProfileHeaderBinding containerProfile;

    @NonNull
    public final LinearLayout highlightsHeader;

    @NonNull
    public final TextView labelHighlights;

    private MyProfileItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnAdd,
            @NonNull ProfileHeaderBinding containerProfile,
            @NonNull LinearLayout highlightsHeader, @NonNull TextView labelHighlights) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.containerProfile = containerProfile;
        this.highlightsHeader = highlightsHeader;
        this.labelHighlights = labelHighlights;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params; when attachToParent is
        // true the view is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyProfileItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        missingId: {
            id = R.id.btn_add;
            AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.container_profile;
            View containerProfile = ViewBindings.findChildViewById(rootView, id);
            if (containerProfile == null) {
                break missingId;
            }
            // The nested bind runs as soon as the container is found, before the highlights
            // lookups, and runs even if one of those later fails.
            ProfileHeaderBinding binding_containerProfile = ProfileHeaderBinding.bind(containerProfile);

            id = R.id.highlights_header;
            LinearLayout highlightsHeader = ViewBindings.findChildViewById(rootView, id);
            if (highlightsHeader == null) {
                break missingId;
            }

            id = R.id.label_highlights;
            TextView labelHighlights = ViewBindings.findChildViewById(rootView, id);
            if (labelHighlights == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new MyProfileItemBinding((LinearLayout) rootView, btnAdd,
                    binding_containerProfile, highlightsHeader, labelHighlights);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
