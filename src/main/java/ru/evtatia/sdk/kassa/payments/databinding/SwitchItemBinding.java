package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;
import ru.evtatia.sdk.kassa.payments.ui.ItemSwitchView;

/**
 * Binds a row holding a title TextView and an ItemSwitchView in a LinearLayout. inflate builds the
 * row inside the parent, finds the title first and then the switch, and throws if either is
 * absent.
 */
public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemSwitchView switchView;

    @NonNull
    public final TextView titleView;

    public SwitchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
                              @NonNull ItemSwitchView switchView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false and the row is added with addView right after, so it is appended
        // to parent, which must not be null.
        View root = inflater.inflate(R.layout.switch_item, parent, false);
        parent.addView(root);
        // Set before each lookup; after a break it still holds the id that was not found, for
        // example switchItem when only the switch is missing.
        int id;
        missingId:
        {
            id = R.id.switchTitle;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
                id = R.id.switchItem;
                ItemSwitchView switchView = ViewBindings.findChildViewById(root, id);
                if (switchView != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // LinearLayout; note that the constructor takes the title before the switch.
                    return new SwitchItemBinding((LinearLayout) root, titleView, switchView);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
