/*
 * Pairs a ViewAnimator root, which shows one child at a time, with a ComposeView, so Compose
 * content sits within a view-based screen. The constructor only stores both references and does no
 * lookup or validation.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ErrorAnimatorComposeBinding implements ViewBinding {
    @NonNull
    public final ViewAnimator rootView;

    @NonNull
    public final ComposeView composeView;

    public ErrorAnimatorComposeBinding(@NonNull ViewAnimator rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
