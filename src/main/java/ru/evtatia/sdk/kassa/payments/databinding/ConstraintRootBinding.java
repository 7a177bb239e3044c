/*
 * Wraps one ConstraintLayout as the whole binding, with no looked-up children; CheckoutBinding
 * keeps an instance as constraintBinding to reach that sub-view.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
