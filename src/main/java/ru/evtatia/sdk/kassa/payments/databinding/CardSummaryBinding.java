/*
 * Binds an already inflated card summary view: a header placeholder, two icons, a title and a
 * subtitle inside a ConstraintLayout. It has no inflate method, and CardContainerBinding passes
 * its cardSummary child in here.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlaceholderBinding headerBinding;

    @NonNull
    public final ImageView firstIconView;

    @NonNull
    public final ImageView secondIconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull PlaceholderBinding headerBinding,
                               @NonNull ImageView firstIconView, @NonNull ImageView secondIconView,
                               @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks views up in a fixed order: header, first icon, second icon, title, subtitle. The first
     * absent view stops the search, so only that one is reported even if later ones are missing
     * too.
     */
    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The header may be any View type; it is wrapped as is, with no type check.
                PlaceholderBinding headerBinding = new PlaceholderBinding(header);
                id = R.id.cardFirstIcon;
                ImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
                if (firstIconView != null) {
                    id = R.id.cardSecondIcon;
                    ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
                    if (secondIconView != null) {
                        id = R.id.cardTitle;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = R.id.cardSubtitle;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                // Casting the root throws ClassCastException if the passed view is
                                // not a ConstraintLayout, instead of the missing-view error.
                                return new CardSummaryBinding((ConstraintLayout) rootView, headerBinding,
                                        firstIconView, secondIconView, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. For example, a missing subtitle leaves id at
        // R.id.cardSubtitle, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
