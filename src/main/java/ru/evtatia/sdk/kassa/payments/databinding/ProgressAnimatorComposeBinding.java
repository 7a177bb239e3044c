/*
 * Holds a ViewAnimator root and a ComposeView, mirroring the other animator-and-Compose bindings
 * in fields and behavior. Both views are passed in already resolved, since the constructor
 * performs no lookup of its own.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ProgressAnimatorComposeBinding implements ViewBinding {
    @NonNull
    public final ViewAnimator rootView;

    @NonNull
    public final ComposeView composeView;

    public ProgressAnimatorComposeBinding(@NonNull ViewAnimator rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
