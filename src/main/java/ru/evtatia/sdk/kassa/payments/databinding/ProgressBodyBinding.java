/*
 * Binds a progress layout made of a progress bar and a body text inside a LinearLayout. inflate
 * creates the layout, appends it to the given parent, then checks for the bar and the body text in
 * that order before building the binding.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.kassa.payments.R;
import ru.evtatia.sdk.kassa.payments.ui.view.YmProgressBar;

public final class ProgressBodyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextBodyView bodyView;

    public ProgressBodyBinding(@NonNull LinearLayout rootView, @NonNull TextBodyView bodyView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBodyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root) {
        // The parameter named root is the parent, not the inflated layout; the layout is added to
        // it manually, so it must be non-null for addView.
        View rootView = inflater.inflate(R.layout.progress_body, root, false);
        root.addView(rootView);

        int id;
        missingId: {
            id = R.id.progressBar;
            // The progress bar is required to be present but is not kept in the binding
            YmProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.progressBody;
                TextBodyView bodyView = ViewBindings.findChildViewById(rootView, id);
                if (bodyView != null) {
                    // Casting the inflated root throws ClassCastException if the layout root is
                    // not a LinearLayout.
                    return new ProgressBodyBinding((LinearLayout) rootView, bodyView);
                }
            }
            break missingId;
        }

        // id names whichever lookup failed, so a missing body text reports progressBody even
        // though the bar was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
