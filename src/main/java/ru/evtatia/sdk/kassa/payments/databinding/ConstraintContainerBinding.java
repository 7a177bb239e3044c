/*
 * Wraps a single ConstraintLayout and returns it as its root, with no child fields;
 * CheckoutBinding keeps one as a nested binding.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
