/*
 * Binds a list row with two icons and a title in a ConstraintLayout. inflate creates the row,
 * appends it to the given container and looks up icon, second icon and title in that order. It
 * throws with the resource name of the first missing id.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView secondIconView;

    @NonNull
    public final TextView titleView;

    public ItemIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                                @NonNull ConstraintLayout contentLayout, @NonNull ImageView secondIconView,
                                @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup listContainer) {
        // The row is inflated unattached and then added with addView, so it goes to the end of
        // listContainer, and a null container fails at addView.
        View root = inflater.inflate(R.layout.item_icon_text, listContainer, false);
        listContainer.addView(root);
        int id;
        // Each lookup sets id before searching, so after a break id names the view that was not
        // found.
        missingId:
        {
            id = R.id.icon;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView != null) {
                // contentLayout is the root itself, cast rather than looked up, so it and rootView
                // are the same object; the cast throws ClassCastException if the layout root is
                // not a ConstraintLayout.
                ConstraintLayout contentLayout = (ConstraintLayout) root;
                id = R.id.secondIcon;
                ImageView secondIconView = ViewBindings.findChildViewById(root, id);
                if (secondIconView != null) {
                    id = R.id.title;
                    TextView titleView = ViewBindings.findChildViewById(root, id);
                    if (titleView != null) {
                        return new ItemIconTextBinding((ConstraintLayout) root, iconView, contentLayout,
                                secondIconView, titleView);
                    }
                }
            }
            break missingId;
        }
        // Example: if the second icon is absent, id still holds R.id.secondIcon, the title is
        // never searched, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
