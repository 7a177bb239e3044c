/*
 * Inflates the card container layout into a parent and binds its icon and nested card summary
 * under a FrameLayout root. The summary's own children are checked by CardSummaryBinding.bind, so
 * a missing view inside it fails there rather than here.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

public final class CardContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardSummaryBinding headerBinding;

    @NonNull
    public final ImageView iconView;

    public CardContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
                                 @NonNull CardSummaryBinding headerBinding) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerBinding = headerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated unattached and then added with addView, so it goes to the end of
        // parent, and a null parent fails at addView.
        View root = inflater.inflate(R.layout.card_container, parent, false);
        parent.addView(root);
        int id;
        // id is set before each lookup, so when a lookup fails and control breaks out, id names
        // the view that was not found.
        missingId:
        {
            id = R.id.containerIcon;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView != null) {
                id = R.id.cardSummary;
                View header = ViewBindings.findChildViewById(root, id);
                if (header != null) {
                    CardSummaryBinding headerBinding = CardSummaryBinding.bind(header);
                    return new CardContainerBinding((FrameLayout) root, iconView, headerBinding);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
