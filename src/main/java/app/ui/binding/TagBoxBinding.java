/*
 * Gives typed access to a tag box widget made of two TextView buttons, a FlexboxLayout for tags
 * and two text views. Unlike the other bindings here, its root is a plain View. inflate adds the
 * layout's views straight into the given parent and then binds the parent itself, so getRoot
 * returns that parent. bind resolves the five children by id and throws, naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.app.R;

public final class TagBoxBinding implements ViewBinding {
    /**
     * Holds whatever view bind received. After inflate, that is the caller's parent, not a view
     * created from widget_tag_box.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final FlexboxLayout flexBoxTags;

    @NonNull
    public final AppCompatTextView textAddTags;

    @NonNull
    public final TextView textTags;

    private TagBoxBinding(@NonNull View rootView, @NonNull TextView btnAdd, @NonNull TextView btnEdit,
            @NonNull FlexboxLayout flexBoxTags, @NonNull AppCompatTextView textAddTags,
            @NonNull TextView textTags) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnEdit = btnEdit;
        this.flexBoxTags = flexBoxTags;
        this.textAddTags = textAddTags;
        this.textTags = textTags;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no cast here, so any View works as the root as long as all five ids are found under
     * it.
     */
    @NonNull
    public static TagBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_add;
            TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.flex_box_tags;
            FlexboxLayout flexBoxTags = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxTags == null) {
                break missingId;
            }

            id = R.id.text_add_tags;
            AppCompatTextView textAddTags = ViewBindings.findChildViewById(rootView, id);
            if (textAddTags == null) {
                break missingId;
            }

            id = R.id.text_tags;
            TextView textTags = ViewBindings.findChildViewById(rootView, id);
            if (textTags == null) {
                break missingId;
            }

            return new TagBoxBinding(rootView, btnAdd, btnEdit, flexBoxTags, textAddTags, textTags);
        }
        // The exception names the first of the five ids whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is required, and the explicit null check enforces this at runtime, since the NonNull
     * annotation alone does not stop a null argument.
     */
    @NonNull
    public static TagBoxBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated content to parent.
        // The views then sit under parent, which lets bind(parent) find them, and the returned
        // view is not needed.
        inflater.inflate(R.layout.widget_tag_box, parent);
        return bind(parent);
    }
}
