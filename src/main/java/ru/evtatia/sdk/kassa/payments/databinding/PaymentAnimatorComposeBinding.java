/*
 * Pairs a ViewAnimator root with a ComposeView in the same shape as the other animator-and-Compose
 * bindings; only the class type differs. The constructor stores both references as given, with no
 * lookup or checks.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class PaymentAnimatorComposeBinding implements ViewBinding {
    @NonNull
    public final ViewAnimator rootView;

    @NonNull
    public final ComposeView composeView;

    public PaymentAnimatorComposeBinding(@NonNull ViewAnimator rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
