/*
 * Wraps any single View as a binding with no children; CardSummaryBinding uses it for its header,
 * whatever view type is found there.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public PlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
