/*
 * Binds a list header layout with a single text view under a LinearLayout root. inflate builds the
 * view from list_item_header_use_of_data and hands it to bind. bind checks for the one required
 * child and throws an exception naming its ID if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DataUsageHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView useOfDataText;

    private DataUsageHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView useOfDataText) {
        this.rootView = rootView;
        this.useOfDataText = useOfDataText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataUsageHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.text_use_of_data;
        AppCompatTextView useOfDataText = ViewBindings.findChildViewById(rootView, id);
        if (useOfDataText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DataUsageHeaderBinding((LinearLayout) rootView, useOfDataText);
    }

    @NonNull
    public static DataUsageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that parent, while false
        // delays attaching. Attaching happens below only when asked, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_header_use_of_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding's root is the inflated view itself, never parent, whether or not it was
        // attached.
        return bind(root);
    }
}
